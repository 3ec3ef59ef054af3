/*
 * Loads a paged prompt list for the selected type from ApiService and exposes it as a StateFlow,
 * with one-off effects on a separate shared flow. The view sends every action through
 * handleViewAction, which stores the type, stores the adapter helper, or starts a request. Refresh
 * restarts at page 1 and LoadMore continues from the stored page. Each request emits Started, then
 * either updates the list and the footer or sets the footer error and emits ShowError, then emits
 * Completed. Footer states are only set once SetAdapterHelper has stored a helper.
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
import com.galdador.threebody.vo.PromptListVO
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

class PromptFragmentViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(PromptFragmentViewState())
    val state = mutableState.asStateFlow()

    private val mutableEvents = createEventFlow<PromptEffect>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Next page to request, starting at 1. It moves on only after a successful non-empty page, so
     * after two full pages it is 3.
     */
    private var page = 1

    private fun requestPromptList(isRefresh: Boolean) {
        viewModelScope.launch {
            flow {
                if (isRefresh) {
                    // The reset runs inside the flow block, when the flow is collected and just
                    // before page is read for the call.
                    page = 1
                }
                // Page size is fixed at 10, and the type is read from the current state when the
                // request runs.
                emit(
                    ApiService.service.listPromptsByType(
                        page,
                        10,
                        state.value.promptType
                    )
                )
            }
                .onStart {
                    mutableEvents.emitEvents(PromptEffect.Started)
                }
                .map {
                    if (!it.isSuccess) {
                        // A response that is not a success becomes an exception, so it reaches the
                        // same catch as a network failure.
                        throw Exception(it.message)
                    }
                    val promptListVO = it.data!!
                    // an empty page marks the end of pagination
                    if (promptListVO.list.isNotEmpty()) {
                        page++
                        mutableState.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        mutableState.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                    }

                    // The data is wrapped in ApiResult.Success so that onEach can read
                    // it.result.list.
                    ApiResult.Success<PromptListVO>(it.data!!)
                }
                .onEach {
                    if (isRefresh) {
                        mutableState.setState {
                            // A refresh replaces the list, and a load-more appends to it.
                            copy(promptList = it.result.list)
                        }
                    } else {
                        mutableState.setState {
                            copy(
                                promptList = promptList + it.result.list
                            )
                        }
                    }
                }
                .catch {
                    // The footer shows the failure, so a retry can ask for the same page again.
                    mutableState.value.adapterHelper?.trailingLoadState = LoadState.Error(it)
                    // This is delivered once through the events flow rather than kept in state.
                    mutableEvents.emitEvents(PromptEffect.ShowError(it.message.toString()))
                }
                .onCompletion {
                    // This runs after success, after catch, or on cancellation, so the view can
                    // close any Started indicator.
                    mutableEvents.emitEvents(PromptEffect.Completed)
                }
                .collect()
        }
    }

    private fun setAdapterHelper(adapterHelper: QuickAdapterHelper) {
        mutableState.setState {
            copy(
                adapterHelper = adapterHelper
            )
        }
    }

    private fun updatePromptType(type: Int) {
        mutableState.setState {
            copy(
                promptType = type
            )
        }
    }

    /**
     * Every action from the view enters here, and any action not listed is ignored.
     */
    fun handleViewAction(viewAction: PromptFragmentAction) {
        when (viewAction) {
            is PromptFragmentAction.UpdatePromptTypeFragment -> {
                // This only stores the type. The list reloads on the next Refresh or LoadMore.
                updatePromptType(viewAction.type)
            }

            is PromptFragmentAction.SetAdapterHelper -> {
                setAdapterHelper(viewAction.adapterHelper)
            }

            is PromptFragmentAction.Refresh -> {
                requestPromptList(true)
            }

            is PromptFragmentAction.LoadMore -> {
                requestPromptList(false)
            }

            else -> {}
        }
    }

}
