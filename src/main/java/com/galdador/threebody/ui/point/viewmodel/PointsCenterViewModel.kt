/*
 * Turns screen actions into network requests and publishes what comes back: results go into one
 * state flow, and loading-dialog and toast signals go out as separate events. Each request runs as
 * a cold flow inside viewModelScope. It emits a loading event when it starts and turns an
 * unsuccessful response into a thrown exception. On success it updates state; any exception
 * becomes a toast, and a dismiss event goes out when the flow finishes. A successful check-in then
 * starts a fresh points request.
 */
package com.galdador.threebody.ui.point.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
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

class PointsCenterViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(PointsCenterViewState())
    val state: StateFlow<PointsCenterViewState> = mutableState.asStateFlow()

    /**
     * Dialog and toast signals travel apart from state, so the screen handles them as they arrive
     * instead of reading them back from the current state.
     */
    private val mutableEvents = createEventFlow<PointsCenterDialogEvent>()
    val events: SharedFlow<PointsCenterDialogEvent> = mutableEvents.asSharedFlow()

    private fun fetchPointsCount() {
        viewModelScope.launch {
            flow {
                emit(ApiService.service.getScoreCount())
            }.onStart {
                mutableEvents.emitEvents(PointsCenterDialogEvent.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // A success response with null data throws here, and the catch below turns
                    // that error into a toast.
                    ApiResult.Success(response.data!!)
                } else {
                    // Throwing skips onEach and sends the server message to catch as toast text; a
                    // null message shows as "null" because of toString().
                    throw Exception(response.message)
                }
            }.onEach { apiResult ->
                mutableState.setState {
                    copy(pointCount = apiResult.result)
                }
            }.catch { exception ->
                mutableEvents.emitEvents(PointsCenterDialogEvent.ShowToast(exception.message.toString()))
            }.onCompletion {
                // onCompletion runs after both the success path and the catch path, so the loading
                // dialog is dismissed in either case.
                mutableEvents.emitEvents(PointsCenterDialogEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun refreshCheckInStatus() {
        viewModelScope.launch {
            flow {
                emit(suspendSafeCall { ApiService.service.isCheckedInToday() })
            }.onStart {
                mutableEvents.emitEvents(PointsCenterDialogEvent.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // Data is not asserted non-null here, so a null result reaches onEach.
                    ApiResult.Success(response.data)
                } else {
                    throw Exception(response.message)
                }
            }.onEach { apiResult ->
                mutableState.setState {
                    // The Boolean becomes 1 or 0; false and null both give 0.
                    copy(checkinStatus = if (apiResult.result == true) 1 else 0)
                }
            }.catch { exception ->
                mutableEvents.emitEvents(PointsCenterDialogEvent.ShowToast(exception.message.toString()))
            }.onCompletion {
                mutableEvents.emitEvents(PointsCenterDialogEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun checkIn() {
        viewModelScope.launch {
                flow {
                    emit(suspendSafeCall { ApiService.service.checkIn() })
                }.onStart {
                    mutableEvents.emitEvents(PointsCenterDialogEvent.ShowLoadingDialog)
                }.map { response ->
                    if (response.isSuccess) {
                        // The result carries the status rather than data, and onEach below does
                        // not read it.
                        ApiResult.Success(response.status)
                    } else {
                        throw Exception(response.message)
                    }
                }.onEach {
                    // A successful check-in always marks today as checked in
                    mutableState.setState {
                        copy(checkinStatus = 1)
                    }
                    // the check-in added points: read the total again
                    fetchPointsCount()
                }.catch { exception ->
                    mutableEvents.emitEvents(PointsCenterDialogEvent.ShowToast(exception.message.toString()))
                }.onCompletion {
                    mutableEvents.emitEvents(PointsCenterDialogEvent.DismissLoadingDialog)
                }.collect()
            }
    }

    /**
     * This is the only public entry point, and each call starts a new request, so repeated
     * dispatches run concurrently.
     */
    fun dispatch(viewAction: PointsCenterEvent) {
        when (viewAction) {
            is PointsCenterEvent.GetPointsCount -> fetchPointsCount()
            is PointsCenterEvent.IsCheckInToday -> refreshCheckInStatus()
            is PointsCenterEvent.CheckIn -> checkIn()
        }
    }
}
