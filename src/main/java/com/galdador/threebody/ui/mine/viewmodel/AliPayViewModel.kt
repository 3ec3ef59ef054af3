/*
 * Requests an SMS verification code and saves an Alipay account number with a real name through
 * ApiService. Each action from dispatch runs a coroutine flow that shows a loading dialog on
 * start, turns a failed response into an exception whose message is toasted, and dismisses the
 * dialog on completion. Results are copied into the read-only stateFlow, while dialog and toast
 * signals go out separately on eventFlow.
 */
package com.galdador.threebody.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.UserInfoVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AliPayViewModel : BaseViewModel() {

    /**
     * Updated only through setState with a copy of the current value, so only the changed field
     * differs.
     */
    private val state = MutableStateFlow(AliPayViewState())

    val stateFlow = state.asStateFlow()

    /**
     * Carries one-off dialog and toast signals, kept apart from the screen state.
     */
    private val events = createEventFlow<AliPayUiEvent>()

    val eventFlow = events.asSharedFlow()


    /**
     * Each call launches its own coroutine in viewModelScope, so repeated actions run concurrently
     * rather than queueing.
     */
    fun dispatch(viewAction: AliPayAction) {
        when (viewAction) {
            is AliPayAction.GetSmsCode -> {
                //获取验证码
                requestSmsCode(viewAction.phone)
            }
            is AliPayAction.SetAliPayNum -> saveAliPayNum(
                viewAction.alinum,
                viewAction.realname
            )
        }
    }

    private fun requestSmsCode(phone: String) {
        viewModelScope.launch {
            flow {
                val params = hashMapOf<String, Any>()
                params["phone"] = phone
                emit(ApiService.service.sendSmsCode(params))
            }.onStart {
                events.emitEvents(AliPayUiEvent.ShowLoadingDialog)
            }.map { httpResp ->
                // A success's message is toasted here, a failure's once by the catch below, as is an
                // error that kept the request from being answered.
                if (httpResp.isSuccess) {
                    events.emitEvents(AliPayUiEvent.ShowToast(httpResp.message.toString()))

                    // Only the response status is kept, and onEach stores it as smsState.
                    ApiResult.Success(httpResp.status)
                } else {
                    throw Exception(httpResp.message)
                }
            }.onEach {
                state.setState {
                    copy(
                        smsState = it.result
                    )
                }
            }.catch {
                events.emitEvents(AliPayUiEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                // Runs after a normal end, after catch has handled an error, or on cancellation,
                // so the dialog is dismissed in every case.
                events.emitEvents(AliPayUiEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    /**
     * Copies the saved account into the shared UserCache so that code outside this view model
     * reads the new values.
     */
    private fun cacheUserInfo(userInfo: UserInfoVO) {
        UserCache.alipayNum = userInfo.alipayNum
        UserCache.realName = userInfo.realName
    }

    //修改支付宝账号
    private fun saveAliPayNum(alinum: String, realname: String) {
        viewModelScope.launch {
            flow {
                val params = hashMapOf<String, Any>()
                params["alipay_num"] = alinum
                params["real_name"] = realname
                emit(suspendSafeCall { ApiService.service.setAlipayNum(params) })
            }.onStart {
                events.emitEvents(AliPayUiEvent.ShowLoadingDialog)
            }.map { httpResp ->
                if (httpResp.isSuccess) {
                    // The response data becomes the result that is cached and stored below.
                    ApiResult.Success(httpResp.data!!)
                } else {
                    throw Exception(httpResp.message)
                }
            }.onEach {
                // Caching comes before the state update, so UserCache already holds the new
                // account when stateFlow observers react.
                cacheUserInfo(it.result)
                state.setState {
                    copy(
                        userInfo = it.result
                    )
                }
            }.catch {
                // A null message shows as the text "null", because toString on a null value
                // returns that string.
                events.emitEvents(AliPayUiEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                events.emitEvents(AliPayUiEvent.DismissLoadingDialog)
            }.collect()
        }
    }

}
