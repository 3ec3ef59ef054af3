/*
 * The view model takes UI actions through dispatch, sends a profile edit to the server and reports
 * back through two streams: a state flow holding the latest user info and a shared flow of one-off
 * UI events. On success the returned user info is copied into UserCache, posted on two
 * LiveEventBus keys and stored in state. Each edit runs in its own coroutine in viewModelScope.
 */
package com.galdador.threebody.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.UserInfoVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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

class UserInfoViewModel : BaseViewModel() {

    /**
     * Only this class writes the state; the UI reads it through the read-only stateFlow.
     */
    private val state = MutableStateFlow(UserInfoViewState())

    val stateFlow = state.asStateFlow()

    /**
     * One-off effects such as dialogs and toasts go here, not into state.
     */
    private val events = createEventFlow<UserInfoUiEvent>()
    val eventFlow: SharedFlow<UserInfoUiEvent> = events.asSharedFlow()

    /**
     * The server field avatar is stored as userAvatar in the cache.
     */
    private fun saveUserInfo(data: UserInfoVO) {
        UserCache.apply {
            userId = data.userId
            nickname = data.nickname
            phone = data.phone
            selfIntroduction = data.selfIntroduction
            userAvatar = data.avatar
            goldCoin = data.goldCoin
            invitationCode = data.invitationCode
        }
    }

    /**
     * 修改用户信息
     */
    private fun updateUserInfo(editType: Int, value: String) {
        viewModelScope.launch {
            // The flow emits exactly one value, the API result.
            flow {
                val params = HashMap<String, Any>()
                params["edit_type"] = editType
                params["value"] = value
                val apiResult = suspendSafeCall { ApiService.service.updateUserInfo(params) }
                emit(apiResult)
            }
                .onStart {
                    events.emitEvents(UserInfoUiEvent.ShowLoadingDialog)
                }
                .map {
                    // A failed result, or a null data field through the !! operator, throws, so
                    // the error reaches catch below.
                    if (it.isSuccess) {
                        ApiResult.Success(it.data!!)
                    } else {
                        throw Exception(it.message)
                    }
                }
                .onEach {
                    //更新个人信息缓存
                    saveUserInfo(it.result)
                    // The same user info object is posted under both keys.
                    LiveEventBus.get<UserInfoVO>("user_login_success").post(it.result)
                    LiveEventBus.get<UserInfoVO>("userinfo_update_success").post(it.result)
                    state.setState { copy(userInfo = it.result) }
                    events.emitEvents(UserInfoUiEvent.DismissDialog)
                }
                .catch {
                    events.emitEvents(UserInfoUiEvent.ShowToast(it.message.toString()))
                }
                .onCompletion {
                    events.emitEvents(UserInfoUiEvent.DismissLoadingDialog)
                }
                .collect()

        }
    }

    /**
     * This is the single entry point for UI actions.
     */
    fun dispatch(viewAction: UserInfoAction) {
        when (viewAction) {
            is UserInfoAction.UpdateUserInfo -> updateUserInfo(viewAction.type, viewAction.value)
        }
    }

}
