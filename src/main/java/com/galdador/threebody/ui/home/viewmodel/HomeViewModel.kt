package com.galdador.threebody.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createSharedFlow
import com.galdador.threebody.extension.mvi.sendEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.network.NetworkResult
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

/**
 * Turns HomeIntent actions into one StateFlow of HomeViewState and a stream of one-off
 * HomeViewEvents.
 */
class HomeViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(HomeViewState())
    val state = mutableState.asStateFlow()

    private val sharedEvents = createSharedFlow<HomeViewEvent>()
    val events: SharedFlow<HomeViewEvent> = sharedEvents.asSharedFlow()

    /**
     * Each call starts its own coroutine, so a repeated intent runs requests side by side, each
     * showing and dismissing the loading dialog.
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
                val response = ApiService.service().checkAppVersion("10000")
                emit(response)
            }.onStart {
                sendEvents(sharedEvents, HomeViewEvent.ShowLoadingDialog)
            }.map { NetworkResult.Success(it.data) }
            appVersionFlow.onEach {
                // Only appVersion changes; other state fields keep their values.
                mutableState.setState { copy(appVersion = it.result) }
            }.catch {
                sendEvents(sharedEvents, HomeViewEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                sendEvents(sharedEvents, HomeViewEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun requestBannerList() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service().getBannerList())
            }.onStart {
                sendEvents(sharedEvents, HomeViewEvent.ShowLoadingDialog)
            }.map { NetworkResult.Success(it.data) }
                .onEach {
                    mutableState.setState { copy(bannerList = it.result) }
                }
                .catch {
                    sendEvents(sharedEvents, HomeViewEvent.ShowToast(it.message.toString()))
                }
                .onCompletion {
                    sendEvents(
                        sharedEvents,
                        HomeViewEvent.DismissLoadingDialog,
                        HomeViewEvent.ShowPopUpBanner
                    )
                }
                .collect()
        }
    }

    private fun requestPromptTypeList() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service().getPromptTypeList())
            }.onStart {
                sendEvents(sharedEvents, HomeViewEvent.ShowLoadingDialog)
            }.map { NetworkResult.Success(it.data) }
                .onEach {
                    mutableState.setState { copy(promptTypeList = it.result) }
                }
                .catch {
                    sendEvents(sharedEvents, HomeViewEvent.ShowToast(it.message.toString()))
                }
                .onCompletion {
                    sendEvents(sharedEvents, HomeViewEvent.DismissLoadingDialog)
                }
                .collect()
        }
    }

    private fun cacheInvitationCode(code: String) {
        UserCache.instance.setInvitationCode(code)
    }

    private fun setInvitationCode(code: String) {
        viewModelScope.launch {
            cacheInvitationCode(code)
        }
    }

}
