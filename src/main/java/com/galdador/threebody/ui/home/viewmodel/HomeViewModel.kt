/*
 * Turns home-screen intents into network requests whose results land in a state flow, while
 * loading and error notices go out as separate events. `dispatch` routes each intent to a handler.
 * The three request handlers share one pipeline: a cold flow wraps the API call, `onStart` emits a
 * loading event, a wrapper flow takes the raw response, `onEach` writes the result into state,
 * `catch` turns failures into a toast event, and `onCompletion` emits the dismiss event. All work
 * is launched in `viewModelScope`, so it is cancelled when the ViewModel is cleared.
 */
package com.galdador.threebody.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Internal so code in the same module can write state; the screen reads only the read-only
     * `state` below.
     */
    internal val mutableState = MutableStateFlow(HomeViewState())
    val state = mutableState.asStateFlow()

    /**
     * Loading, dismiss and toast notices travel here rather than in state.
     */
    internal val sharedEvents = createEventFlow<HomeViewEvent>()
    val events: SharedFlow<HomeViewEvent> = sharedEvents.asSharedFlow()

    /**
     * Single entry point: each intent the screen sends is routed to one private handler.
     */
    fun dispatch(viewAction: HomeIntent) {
        when (viewAction) {
            is HomeIntent.GetAppVersion -> requestAppVersion()
            is HomeIntent.GetBanner -> requestBannerList()
            is HomeIntent.GetPromptTypeList -> requestPromptTypeList()
            is HomeIntent.SetInvitationCode -> setInvitationCode(viewAction.code)
        }
    }

    private fun requestAppVersion() {
        viewModelScope.launch {
            val appVersionFlow = flow {
                // The call runs only once `collect()` starts the flow, after `onStart` has emitted
                // the loading event.
                val response = ApiService.service.checkAppVersion("10000")
                emit(response)
            }.onStart {
                sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
            }.let { AppVersionMapFlow(it) }
            appVersionFlow.onEach {
                mutableState.setState { copy(appVersion = it.result) }
            }.catch {
                sharedEvents.emitEvents(HomeViewEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                sharedEvents.emitEvents(HomeViewEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun requestBannerList() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service.getBanners())
            }.onStart {
                sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
            }.let { BannerListMapFlow(it) }
                .onEach {
                    // `copy` keeps every other state field and replaces only the banner list.
                    mutableState.setState { copy(bannerList = it.result.list) }
                }
                .catch {
                    sharedEvents.emitEvents(HomeViewEvent.ShowToast(it.message.toString()))
                }
                .onCompletion {
                    sharedEvents.emitEvents(
                        HomeViewEvent.DismissLoadingDialog
                    )
                }
                .collect()
        }
    }

    private fun requestPromptTypeList() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service.getPromptTypes())
            }.onStart {
                sharedEvents.emitEvents(HomeViewEvent.ShowLoadingDialog)
            }.let { PromptTypeSuccessFlow(it) }
                .onEach {
                    // Same pipeline as banners; only the prompt type list field changes.
                    mutableState.setState { copy(promptTypeList = it.result.list) }
                }
                .catch {
                    sharedEvents.emitEvents(HomeViewEvent.ShowToast(it.message.toString()))
                }
                .onCompletion {
                    sharedEvents.emitEvents(HomeViewEvent.DismissLoadingDialog)
                }
                .collect()
        }
    }

    /**
     * Writes straight to `UserCache` with no coroutine or state update.
     */
    internal fun cacheInvitationCode(code: String) {
        UserCache.invitationCode = code
    }

    private fun setInvitationCode(code: String) {
        viewModelScope.launch {
            // Passes the ViewModel itself, not the coroutine scope, to the collector.
            collectInvitationCode(code, this@HomeViewModel)
        }
    }

}
