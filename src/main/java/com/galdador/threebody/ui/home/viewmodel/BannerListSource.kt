/*
 * Fetches banners from the API service and emits the single response to the given collector.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.BannerListVO
import kotlinx.coroutines.flow.FlowCollector

internal object BannerListSource {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<BannerListVO>>) {
        val apiService = ApiService.service

        // Any exception from getBanners propagates to the caller, and nothing is emitted then.
        collector.emit(apiService.getBanners())
    }
}
