package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiResult.Success
import com.galdador.threebody.vo.HomePromptTypeVO
import kotlinx.coroutines.flow.FlowCollector

// Passes on the data of successful responses; fails the flow with the server message otherwise.
class PromptTypeSuccessCollector(
    private val downstream: FlowCollector<Success<HomePromptTypeVO>>
) : FlowCollector<ApiResponse<HomePromptTypeVO>> {
    override suspend fun emit(value: ApiResponse<HomePromptTypeVO>) {
        if (!value.isSuccess) {
            // Ends the upstream collection; nothing reaches downstream for this response.
            throw Exception(value.message)
        }
        // A success with null data throws NullPointerException instead of emitting.
        downstream.emit(Success(value.data!!))
    }
}
