package com.galdador.threebody.ui.prompt.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.sendEvents
import com.galdador.threebody.extension.mvi.updateState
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
     * Next page to request, starting at 1. It only advances after a non-empty page, so a failed or
     * empty load asks for the same page again.
     */
    private var page = 1

    private fun requestPromptList(isRefresh: Boolean) {
        viewModelScope.launch {
            flow {
                if (isRefresh) {
                    // The reset happens inside the flow, so it runs when collection starts, after
                    // the Started event.
                    page = 1
                }
                emit(
                    ApiService.getService().listPromptsByType(
                        page,
                        10,
                        state.value.type
                    )
                )
            }
                .onStart {
                    sendEvents(mutableEvents, PromptEffect.Started)
                }
                .map {
                    if (!it.isSuccess) {
                        // A failed response goes to catch, which turns it into a ShowError event.
                        // The list and page stay unchanged.
                        throw Exception(it.message)
                    }
                    val promptListVO = it.data!!
                    // an empty page marks the end of pagination
                    if (promptListVO.list.isNotEmpty()) {
                        // With a page size of 10, the next call fetches items 11–20 after page 1
                        // succeeds.
                        page++
                        mutableState.value.adapterHelper?.d(LoadState.NotLoading(false))
                    } else {
                        mutableState.value.adapterHelper?.d(LoadState.NotLoading(true))
                    }

                    ApiResult.Success<PromptListVO>(it.data!!)
                }
                .onEach {
                    if (isRefresh) {
                        updateState(mutableState) {
                            // A refresh replaces the list, and a retry appends to it.
                            copy(list = (it.result as PromptListVO).list)
                        }
                    } else {
                        updateState(mutableState) {
                            copy(
                                list = list + (it.result as PromptListVO).list
                            )
                        }
                    }
                }
                .catch {
                    // A null message is sent as the text "null".
                    sendEvents(mutableEvents, PromptEffect.ShowError(it.message.toString()))
                }
                .onCompletion {
                    // Runs after catch as well, so Completed is sent on both success and error.
                    sendEvents(mutableEvents, PromptEffect.Completed)
                }
                .collect()
        }
    }

    private fun setAdapterHelper(adapterHelper: QuickAdapterHelper) {
        updateState(mutableState) {
            copy(
                adapterHelper = adapterHelper
            )
        }
    }

    private fun updatePromptType(type: Int) {
        updateState(mutableState) {
            copy(
                type = type
            )
        }
    }

    fun handleViewAction(viewAction: IViewAction) {
        when (viewAction) {
            is IViewAction.UpdatePromptTypeFragment -> {
                // This only stores the type. The list reloads on the next Refresh or Retry.
                updatePromptType(viewAction.type)
            }

            is IViewAction.SetAdapterHelper -> {
                setAdapterHelper(viewAction.adapterHelper)
            }

            is IViewAction.Refresh -> {
                requestPromptList(true)
            }

            is IViewAction.Retry -> {
                requestPromptList(false)
            }

            else -> {}
        }
    }

}
