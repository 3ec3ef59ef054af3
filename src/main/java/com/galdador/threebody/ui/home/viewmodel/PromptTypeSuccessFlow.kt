/*
 * Wraps a flow of API responses so that its collectors receive only successful prompt type data.
 */
package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiResult.Success
import com.galdador.threebody.vo.HomePromptTypeVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromptTypeSuccessFlow(
    private val source: Flow<ApiResponse<HomePromptTypeVO>>
) : Flow<Success<HomePromptTypeVO>> {
    override suspend fun collect(collector: FlowCollector<Success<HomePromptTypeVO>>) {
        // Each collect runs the source through a fresh PromptTypeSuccessCollector, so a failed
        // response throws and ends the flow.
        source.collect(PromptTypeSuccessCollector(collector))
    }
}
