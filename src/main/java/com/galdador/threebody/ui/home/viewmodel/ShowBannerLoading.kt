/*
 * Shows the loading dialog by emitting an event through the view model's shared events.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.vo.BannerListVO
import kotlinx.coroutines.flow.FlowCollector

internal class ShowBannerLoading(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<BannerListVO>>) {
        // The collector is not used, so no response is emitted here.
        viewModel.sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
    }
}
