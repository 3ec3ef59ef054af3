/*
 * Fetches the prompt type list from the API service and emits the raw response, failures included,
 * to the collector.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.HomePromptTypeVO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResponse<HomePromptTypeVO>>.fetchPromptTypeList() {
    val response = ApiService.service.getPromptTypes()
    emit(response)
}
