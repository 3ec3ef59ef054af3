package com.galdador.threebody.network

/**
 * Success is the only case; its result has the type of the data it carries.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val result: T) : ApiResult<T>()
}
