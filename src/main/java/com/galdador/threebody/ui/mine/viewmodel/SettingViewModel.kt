/*
 * Turns two settings-screen actions, an app version check and account deletion, into coroutine
 * flows launched in viewModelScope. onViewAction hands each action to a private method that wraps
 * one ApiService call in a flow. Both flows share one pipeline shape: a loading-dialog event
 * before the call, a map that turns an unsuccessful response into a thrown Exception, a state
 * update on success, a toast on failure and a dismiss event at the end. Results go into the single
 * state flow, while the one-off dialog and toast signals go through the events flow.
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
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

class SettingViewModel : BaseViewModel() {

    /**
     * Private mutable holder; the screen reads it only through the read-only state view below.
     */
    private val mutableState = MutableStateFlow(SettingViewState())

    val state: StateFlow<SettingViewState> = mutableState.asStateFlow()

    private val mutableEvents = createEventFlow<SettingUiEvent>()

    val events: SharedFlow<SettingUiEvent> = mutableEvents.asSharedFlow()

    private fun checkVersion() {

        viewModelScope.launch {
            flow {
                val response = ApiService.service.checkAppVersion("10000")
                emit(response)
            }
                .onStart {
                    // onStart runs before the flow block, so the loading event is emitted before
                    // the request starts.
                    mutableEvents.emitEvents(SettingUiEvent.ShowLoadingDialog)
                }
                .map {

                    // A response without success becomes an exception, so the catch below handles
                    // it the same way as a failed call.
                    if (it.isSuccess) {
                        ApiResult.Success(it.data!!)
                    } else throw Exception(it.message)
                }.onEach {

                    mutableState.setState {
                        copy(appVersion = it.result)
                    }
                }.catch {
                    // catch only sees errors from the stages above it, so a failed request emits a
                    // toast and the flow then completes normally.
                    mutableEvents.emitEvents(
                        SettingUiEvent.ShowToast(it.message.toString())
                    )
                }.onCompletion {
                    // onCompletion runs after success and after a caught failure alike, so the
                    // dialog is dismissed either way.
                    mutableEvents.emitEvents(SettingUiEvent.DismissLoadingDialog)
                }.collect()
        }
    }

    private fun destroyUser() {

        viewModelScope.launch {
            flow {
                val response = suspendSafeCall {
                    ApiService.service.destroyAccount()
                }

                emit(response)
            }
                .onStart {
                    mutableEvents.emitEvents(SettingUiEvent.ShowLoadingDialog)
                }
                .map {

                    if (it.isSuccess) {
                        ApiResult.Success(it.status)
                    } else throw Exception(it.message)
                }.onEach {
                    // Local user data is cleared and the bus event is posted only after a
                    // successful response, before the state records the result.
                    UserCache.clearAll()
                    LiveEventBus.get<Void>("user_login_success").post(null)

                    mutableState.setState {
                        copy(destroyResult = it.result)
                    }
                }.catch {
                    mutableEvents.emitEvents(
                        SettingUiEvent.ShowToast(it.message.toString())
                    )
                }.onCompletion {
                    mutableEvents.emitEvents(SettingUiEvent.DismissLoadingDialog)
                }.collect()
        }
    }

    fun onViewAction(viewAction: SettingAction) {
        // Actions other than these two fall through to the empty else branch and are ignored.
        when (viewAction) {

            is SettingAction.DestroyUser -> {
                destroyUser()
            }

            is SettingAction.CheckVersion -> {
                checkVersion()
            }

            else -> {}
        }
    }
}
