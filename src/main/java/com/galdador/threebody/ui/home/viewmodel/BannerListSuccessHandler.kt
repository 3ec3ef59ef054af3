/*
 * Stores a successful banner result in the home view model's state.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.vo.BannerListVO

internal class BannerListSuccessHandler(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(success: ApiResult.Success<BannerListVO>) {
        viewModel.mutableState.setState {
            // copy keeps every other state field and replaces only bannerList with the result's
            // list.
            copy(bannerList = success.result.list)
        }
    }
}
