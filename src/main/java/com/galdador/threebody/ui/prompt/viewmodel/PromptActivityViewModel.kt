/*
 * Drives a paged prompt list screen: the view sends intents to dispatch, which either stores the
 * list adapter's helper in state or starts a page request. Each request runs as a flow that
 * announces loading, fetches ten prompts for the current page, sets the adapter's trailing load
 * state and then replaces or extends promptList in the state flow. Failures become an error load
 * state plus a toast event, and loading is dismissed at the end.
 */
package com.galdador.threebody.ui.prompt.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import kotlinx.coroutines.Job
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

class PromptActivityViewModel: BaseViewModel() {

    private val _state = MutableStateFlow(PromptActivityViewState())
    val state = _state.asStateFlow()

    /**
     * One-shot UI events such as loading and toasts, kept apart from the persistent state.
     */
    private val _events = createEventFlow<PromptEvent>()
    val events = _events.asSharedFlow()

    // 当前页码
    private var pageIndex = 1

    // A refresh cancels the request still running, so a late page is not counted or appended.
    private var request: Job? = null

    /**
     * A refresh starts from page one and replaces the list; a load more asks for the current
     * pageIndex and appends.
     */
    private fun requestPromptList(isRefresh: Boolean) {
        if (isRefresh) request?.cancel()
        request = viewModelScope
            .launch {
            flow {
                if (isRefresh) {
                    pageIndex = 1
                }
                val response = suspendSafeCall {
                    ApiService.service.listPrompts(
                        pageIndex,10
                    )
                }
                emit(response)
            }.onStart {
                _events.emitEvents(PromptEvent.ShowLoading)
            }
            .map { response ->
                if (response.isSuccess) {
                    // If a successful response carries no data, the resulting exception also lands
                    // in catch and shows as a toast.
                    val data = response.data!!
                    if (data.list.isNotEmpty()) {
                        // The index advances only on a non-empty page: a refresh returning 10
                        // items sets pageIndex to 2, so the next load more asks for page 2. An
                        // empty page leaves the index as it is and marks the end of pagination.
                        pageIndex ++
                        state.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                    }else {
                        state.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                    }
                    ApiResult.Success(data)
                }else {
                    // Throwing sends a failed response to catch and skips onEach, so the list
                    // stays unchanged.
                    throw Exception(response.message)
                }
            }
            .onEach { success ->
                if (isRefresh) {
                    _state.setState {
                        copy(promptList = success.result.list)
                    }
                }else {
                    _state.setState {
                        copy(promptList = promptList + success.result.list)
                    }
                }
            }
            .catch { e ->
                state.value.adapterHelper?.trailingLoadState = LoadState.Error(e)
                // A throwable without a message shows the text "null".
                _events.emitEvents( PromptEvent.ShowToast(e.message.toString()))
            }
            .onCompletion {
                // onCompletion runs whether the flow finishes normally, fails or is cancelled, so
                // the loading shown in onStart is dismissed after every request.
                _events.emitEvents( PromptEvent.DismissLoading)
            }
            .collect()

        }
    }

    private fun setAdapterHelper(adapterHelper: QuickAdapterHelper) {
        // Trailing load states are set only after a helper is bound here; until then the safe
        // calls skip them.
        _state.setState { copy(adapterHelper = adapterHelper) }
    }

    fun dispatch(viewAction: PromptIntent) {
        when (viewAction) {
            is PromptIntent.Refresh -> {
                requestPromptList(isRefresh = true)
            }

            is PromptIntent.LoadMore -> {
                requestPromptList(isRefresh = false)
            }

            is PromptIntent.BindAdapter -> {
                setAdapterHelper(viewAction.adapterHelper)
            }
        }
    }


}
