/*
 * Emits an event that dismisses the loading dialog through the view model's shared events.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.vo.BannerListVO
import kotlinx.coroutines.flow.FlowCollector

internal class BannerListErrorDismiss(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult.Success<BannerListVO>>, e: Throwable?) {
        // Neither argument is read, so a null e and an error alike dismiss the dialog.
        viewModel.sharedEvents.emitEvents(HomeViewEvent.DismissLoadingDialog)
    }
}
