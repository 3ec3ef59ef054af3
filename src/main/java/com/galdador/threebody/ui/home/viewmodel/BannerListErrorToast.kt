/*
 * Turns an error into a toast event sent through the view model's shared events.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.vo.BannerListVO
import kotlinx.coroutines.flow.FlowCollector

internal class BannerListErrorToast(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult.Success<BannerListVO>>, e: Throwable) {
        // toString() keeps the text non-null: a throwable without a message shows the word "null".
        viewModel.sharedEvents.emitEvents(HomeViewEvent.ShowToast(e.message.toString()))
    }
}
