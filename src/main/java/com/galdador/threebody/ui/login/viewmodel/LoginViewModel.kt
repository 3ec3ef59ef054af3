package com.galdador.threebody.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.LoginResultVO
import com.galdador.threebody.vo.UserInfoVO
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class LoginViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(value = LoginViewState())
    val state = mutableState.asStateFlow()

    private val mutableEvents = createEventFlow<LoginEffect>()
    val events = mutableEvents.asSharedFlow()


    fun dispatch(viewAction: LoginAction) {
        when (viewAction) {
            is LoginAction.GetSmsCode -> {
                requestSmsCode(viewAction.phone)
            }
            is LoginAction.Login -> {
                login(viewAction.phone, viewAction.smsCode)
            }
        }
    }

    private fun login(phone: String, smsCode: String) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiService.service
                        .login(hashMapOf(Pair("phone", phone), Pair("smscode", smsCode)))
                )

            }.onStart {
                // Emitted before the request is sent.
                mutableEvents.emitEvents(LoginEffect.ShowLoadingDialog)
            }.map {
                // Turning a non-success result into an exception skips onEach, so catch shows the
                // message instead.
                if (!it.isSuccess) {
                    throw Exception(it.message)
                }
                // A success with null data throws here, and catch turns that into a toast.
                ApiResult.Success(it.data!!)
            }.onEach {
                saveUserInfo(it.result)
                // 通知其他页面登录成功
                LiveEventBus.get<UserInfoVO?>("user_login_success").post(it.result.userInfo)
                mutableState.setState { copy(userInfo = it.result.userInfo!!) }
            }.catch {
                // A null message is shown as the text "null".
                mutableEvents.emitEvents(LoginEffect.ShowToast(it.message.toString()))
            }.onCompletion {
                // Runs after both success and a caught error, so DismissLoadingDialog is always
                // emitted.
                mutableEvents.emitEvents(LoginEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun requestSmsCode(phone: String) {
        viewModelScope.launch {
            flow {
                emit(
                    ApiService.service
                        .sendSmsCode(hashMapOf(Pair("phone", phone)))
                )

            }.onStart {
                // Cleared first, so a later request's smsState counts as a change even when equal;
                // yield lets the screen see the cleared value before the answer can replace it.
                mutableState.setState { copy(smsState = null) }
                yield()
                mutableEvents.emitEvents(LoginEffect.ShowLoadingDialog)
            }.map {
                // A failure's message is toasted once by catch, as is an error that kept the request
                // from being answered; a success's message is toasted here.
                if (!it.isSuccess) {
                    throw Exception(it.message)
                }
                mutableEvents.emitEvents(LoginEffect.ShowToast(it.message.toString()))
                ApiResult.Success(it.status)
            }.onEach {
                mutableState.setState { copy(smsState = it.result) }
            }.catch {
                mutableEvents.emitEvents(LoginEffect.ShowToast(it.message.toString()))
            }.onCompletion {
                mutableEvents.emitEvents(LoginEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    /** 保存用户信息 */
    private fun saveUserInfo(loginRes: LoginResultVO) {
        UserCache.run {
            userId = loginRes.userInfo?.userId
            nickname = loginRes.userInfo?.nickname
            phone = loginRes.userInfo?.phone
            selfIntroduction = loginRes.userInfo?.selfIntroduction
            userAvatar = loginRes.userInfo?.avatar
            // Throws if userInfo is null. By then the fields above are already written, but the
            // login state is not. The exception reaches catch in login and is shown as a toast.
            goldCoin = loginRes.userInfo?.goldCoin!!
            invitationCode = loginRes.userInfo!!.invitationCode
            alipayNum = loginRes.userInfo!!.alipayNum
            realName = loginRes.userInfo!!.realName
            userToken = loginRes.token
            userLoginState = true
        }
    }

}
