/*
 * Pages a points log list from ApiService, keeps the accumulated list and the adapter helper in a
 * state flow, and reports loading and errors as one-off events on a shared flow. View actions
 * reach handleViewAction, which stores the helper or starts a refresh or load-more request. Each
 * request shares the page counter and updates the footer load state through the stored helper, so
 * SetAdapterHelper must come first or footer updates are skipped.
 */
package com.galdador.threebody.ui.point.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.base.BaseViewModel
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

class PointsDescViewModel : BaseViewModel() {

    private val mutableState: MutableStateFlow<PointsDescViewState>
    val state: StateFlow<PointsDescViewState>

    private val mutableEvents: MutableSharedFlow<PointsDescDialogEvent>
    val events: SharedFlow<PointsDescDialogEvent>

    init {
        mutableState = MutableStateFlow(PointsDescViewState())
        state = mutableState.asStateFlow()

        mutableEvents = createEventFlow()
        events = mutableEvents.asSharedFlow()
    }
    /**
     * Next page to request: 0 until the first refresh sets it to 1, and it only advances after a
     * non-empty page.
     */
    private var page = 0

    private fun requestPointList(isRefresh: Boolean) {
        viewModelScope.launch {
            flow {
                if (isRefresh) {
                    // Set inside the flow body, so the reset happens when the flow is collected,
                    // after the loading event.
                    page = 1
                }
                emit(
                    suspendSafeCall {
                        ApiService.service.listScoreLogs(
                            page = page,
                            pageSize = 10
                        )
                    }
                )
            }.onStart {
                mutableEvents.emitEvents(PointsDescDialogEvent.ShowLoadingDialog)
            }.map {
                if (it.isSuccess) {
                    // A null here throws and is handled by catch below like any failure.
                    val result = it.data!!
                    // For example, a refresh fetches page 1 and gets 10 items, so page becomes 2.
                    // A later load-more that gets nothing leaves page at 2 and marks pagination as
                    // ended.
                    if (result.list.isNotEmpty()) {
                        page++
                        mutableState.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        mutableState.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                    }
                    ApiResult.Success(result)
                } else {
                    // A failed result becomes an exception, so catch handles it together with
                    // thrown errors.
                    throw Exception(it.message)
                }
            }.onEach {
                // A refresh replaces the list. A load-more appends to the current list.
                val updatedPointList = if (isRefresh) {
                    it.result.list
                } else {
                    mutableState.value.pointList + it.result.list
                }
                mutableState.setState {
                    copy(pointList = updatedPointList)
                }
            }.catch {
                // The footer shows the failure, so a retry asks for the same page again.
                mutableState.value.adapterHelper?.trailingLoadState = LoadState.Error(it)
                mutableEvents.emitEvents(
                    PointsDescDialogEvent.ShowToast(it.message.toString())
                )
            }.onCompletion {
                // Runs after a success and also after catch, so the loading dialog is always
                // dismissed.
                mutableEvents.emitEvents(PointsDescDialogEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun setAdapterHelper(adapterHelper: QuickAdapterHelper) {
        mutableState.setState {
            copy(adapterHelper = adapterHelper)
        }
    }



    /**
     * A refresh and a load-more each launch their own coroutine, and both read and write the same
     * page.
     */
    fun handleViewAction(viewAction: PointDescEvent) {
        when (viewAction) {
            is PointDescEvent.SetAdapterHelper -> {
                setAdapterHelper(viewAction.adapterHelper)
            }
            is PointDescEvent.GetPointDescRefresh -> {
                requestPointList(true)
            }
            is PointDescEvent.GetPointDescLoadmore -> {
                requestPointList(false)
            }
        }
    }
}
