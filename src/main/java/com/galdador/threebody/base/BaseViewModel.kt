package com.galdador.threebody.base

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.ui.login.LoginActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * ViewModel 基类，提供统一的网络请求结果处理
 */
open class BaseViewModel : ViewModel() {

    /**
     * 异常处理（当前不做处理）
     * @param throwable
     */
    private fun handleError(throwable: Throwable) {
    }

    /**
     * 业务逻辑执行和结果返回：全局网络请求统一的异常处理 + 全局网络请求统一的响应处理
     * status 为 -1 时跳转至登录页面；请求异常时返回统一的错误响应
     * @param call 网络请求
     */
    suspend fun <T> suspendSafeCall(call: suspend () -> ApiResponse<T>): ApiResponse<T> {
        // Any Throwable thrown by call becomes a failed result instead of propagating, except
        // cancellation, which is rethrown.
        val result = runCatching { call() }
        if (result.isSuccess && (result.getOrThrow().status == -1)){
            val intent = Intent(ContextProvider.context, LoginActivity::class.java)
            // NEW_TASK is required to start an activity from a non-activity context. The response
            // itself is still returned unchanged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextProvider.context.startActivity(intent)
        }

        result.exceptionOrNull()?.let { sourceError ->
            if (sourceError is CancellationException) throw sourceError
            handleError(sourceError)
        }
        val errorResponse = ApiResponse<T>(
            7,
            "服务异常，请稍后重试"
        )
        // Failures map to status 7 with a generic message. Successful responses pass through as
        // received.
        return if (result.isFailure) errorResponse else result.getOrThrow()
    }

}
