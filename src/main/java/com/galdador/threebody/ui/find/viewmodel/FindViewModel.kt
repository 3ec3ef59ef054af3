/*
 * Holds the find screen's state and its one-off UI events, and runs one of three network requests
 * for each intent passed to dispatch. Each request is a flow launched in viewModelScope. It shows
 * a loading dialog on start and turns a response whose isSuccess is false into an exception. On
 * success it writes checkinStatus into state or posts a toast, and any exception becomes a toast.
 * The dialog is dismissed on completion. The view reads checkinStatus from state and dialog and
 * toast events from eventFlow, so it must collect both.
 */
package com.galdador.threebody.ui.find.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class FindViewModel : BaseViewModel() {

    /**
     * Only checkinStatus is changed in this class: 1 means checked in and 0 means not.
     */
    private val stateMutable = MutableStateFlow(FindViewState())
    val state = stateMutable.asStateFlow()

    private val eventsMutable = createEventFlow<UiEvent>()
    val eventFlow = eventsMutable.asSharedFlow()

    private fun checkIn() {
        viewModelScope.launch {
            flow {
                emit(suspendSafeCall { ApiService.service.checkIn() })
            }
                .onStart {
                    eventsMutable.emitEvents(UiEvent.ShowLoadingDialog)
                }
                .map { response ->

                    if (!response.isSuccess) {
                        // Throwing here skips onEach and lands in catch below. A failed response
                        // therefore shows its message as a toast and leaves state unchanged.
                        throw Exception(response.message)
                    }

                    ApiResult.Success(response.status)
                }
                .onEach { result ->
                    stateMutable.setState {
                        // The status becomes 1 whenever the request succeeds. The wrapped response
                        // status is never read.
                        copy(checkinStatus = 1)
                    }
                }
                .catch { e ->
                    eventsMutable.emitEvents(UiEvent.ShowToast(e.message.toString()))
                }
                .onCompletion {
                    // onCompletion runs after a normal finish and after a caught error alike, so
                    // the loading dialog is dismissed on either path.
                    eventsMutable.emitEvents(UiEvent.DismissLoadingDialog)
                }
                .collect()
        }
    }

    private fun isCheckInToday() {
        viewModelScope.launch {
            flow {
                emit(suspendSafeCall { ApiService.service.isCheckedInToday() })
            }
                .onStart {
                    eventsMutable.emitEvents(UiEvent.ShowLoadingDialog)
                }
                .map { response ->

                    if (!response.isSuccess) {
                        throw Exception(response.message)
                    }

                    ApiResult.Success(response.data)
                }
                .onEach { result ->
                    // 1 when already checked in today, 0 otherwise (a null result counts as not checked in)
                    stateMutable.setState {
                        copy(checkinStatus = if (result.result == true) 1 else 0)
                    }
                }
                .catch { e ->
                    eventsMutable.emitEvents(UiEvent.ShowToast(e.message.toString()))
                }
                .onCompletion {
                    eventsMutable.emitEvents(UiEvent.DismissLoadingDialog)
                }
                .collect()
        }
    }

    private fun ylhVerify(transId: String) {
        viewModelScope.launch {
            flow {
                val params = hashMapOf<String, Any>()
                // The request body carries a single entry, transid, set to the id from the intent.
                params["transid"] = transId
                emit(suspendSafeCall { ApiService.service.verifyYlhAd(params) })
            }
                .onStart {
                    eventsMutable.emitEvents(UiEvent.ShowLoadingDialog)
                }
                .map { response ->

                    if (!response.isSuccess) {
                        throw Exception(response.message)
                    }

                    // On success the server's message is what gets shown as the toast in onEach.
                    return@map ApiResult.Success(response.message)
                }
                .onEach { result ->
                    eventsMutable.emitEvents(UiEvent.ShowToast(result.result.toString()))
                }
                .catch { e ->
                    eventsMutable.emitEvents(UiEvent.ShowToast(e.message.toString()))
                }
                .onCompletion {
                    eventsMutable.emitEvents(UiEvent.DismissLoadingDialog)
                }
                .collect()
        }
    }

    /**
     * Each intent launches its own coroutine, so repeated dispatches can run requests side by
     * side. Nothing here cancels an earlier request.
     */
    fun dispatch(viewAction: FindIntent) {
        when (viewAction) {
            is FindIntent.IsCheckInToday -> isCheckInToday()

            is FindIntent.CheckIn -> checkIn()

            is FindIntent.TransIdAction -> ylhVerify(viewAction.transId)
        }
    }

}
