/*
 * Drives a points screen: it fetches the point total and submits point exchanges, publishing the
 * total through a StateFlow and one-off UI signals (loading dialog, toasts) through a SharedFlow.
 * The view reaches it only through onViewAction, which starts a request in viewModelScope. Each
 * request is a cold flow that brackets the call with show and dismiss loading events, turns an
 * unsuccessful response into a toasted exception, and otherwise updates state. A successful
 * exchange starts a fresh count request, whose loading events may interleave with the exchange's.
 */
package com.galdador.threebody.ui.point.viewmodel

import androidx.lifecycle.viewModelScope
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

class PointsExchangeViewModel() : BaseViewModel() {

    /**
     * Starts from the default PointsExchangeViewState; only the setState call below changes it.
     */
    private val _state = MutableStateFlow(PointsExchangeViewState())
    val state: StateFlow<PointsExchangeViewState> = _state.asStateFlow()

    private val _events = createEventFlow<PointsDialogEvent>()
    val events: SharedFlow<PointsDialogEvent> = _events.asSharedFlow()

    /**
     * 获取积分数量
     */
    private fun getPointsCount() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service.getScoreCount())
            }.onStart {
                // Emitted when collection starts, before the request runs.
                _events.emitEvents(PointsDialogEvent.ShowLoadingDialog)
            }.map {
                if (!it.isSuccess)
                    // Throwing routes the failure to catch, so the server message is toasted and
                    // onEach is skipped.
                    throw Exception(it.message)
                else
                    return@map ApiResult.Success(it.data!!)
            }.onEach {
                _state.setState {
                    // Only pointCount changes; copy keeps every other field.
                    copy(pointCount = it.result)
                }
            }.catch {
                _events.emitEvents(PointsDialogEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                // onCompletion sits after catch, so the dialog is dismissed after success, a
                // handled failure or cancellation alike.
                _events.emitEvents(PointsDialogEvent.DismissLoadingDialog)
            }.collect()

        }
    }

    private fun pointsExchange(pointNum: Int) {
        viewModelScope.launch {
            flow {
                // The amount is sent as a map with the single key "points".
                emit(ApiService.service.applyWithdrawal(hashMapOf("points" to pointNum)))
            }.onStart {
                _events.emitEvents(PointsDialogEvent.ShowLoadingDialog)
            }.map {
                // A success's message is toasted here, a failure's once by catch.
                if (it.isSuccess) _events.emitEvents(PointsDialogEvent.ShowToast(it.message.toString()))
                if (!it.isSuccess)
                    throw Exception(it.message)
                else
                    return@map ApiResult.Success(it.data)
            }.onEach {
                // the points were deducted: read the total again
                getPointsCount()
            }.catch {
                _events.emitEvents(PointsDialogEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                _events.emitEvents(PointsDialogEvent.DismissLoadingDialog)
            }.collect()

        }
    }

    /**
     * Each call launches a new coroutine, so repeated actions run their requests concurrently.
     */
    fun onViewAction(viewAction: PointsExchangeEvent) {
        when (viewAction) {
            is PointsExchangeEvent.GetPointsCount -> getPointsCount()
            is PointsExchangeEvent.PointsExchange -> pointsExchange(viewAction.pointNum)
        }
    }

}
