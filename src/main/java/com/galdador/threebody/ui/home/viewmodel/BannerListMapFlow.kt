package com.galdador.threebody.ui.home.viewmodel

import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the data of each successful response; a failed response ends the flow
 * with an exception carrying its message.
 */
internal class BannerListMapFlow<T : Any>(
    private val source: Flow<ApiResponse<T>>
) : Flow<ApiResult.Success<T>> {
    override suspend fun collect(collector: FlowCollector<ApiResult.Success<T>>) {
        source.collect { apiResponse ->
            if (apiResponse.isSuccess) {
                // Null data on a successful response fails here with NullPointerException and ends
                // the flow.
                collector.emit(ApiResult.Success(apiResponse.data!!))
            } else {
                // After this throw, later responses from the source are never collected.
                throw Exception(apiResponse.message)
            }
        }
    }
}
