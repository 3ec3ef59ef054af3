package com.galdador.threebody.network

/**
 * Success is the only case; its result is untyped and may be null.
 */
sealed class ApiResult {
    data class Success(val result: Any?) : ApiResult()
}
