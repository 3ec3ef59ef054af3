/*
 * Backs an invitation screen: it draws a QR code bitmap, submits an invitation code and loads a
 * paged list of invited users. Every view intent enters through dispatchAction, and results land
 * in one StateFlow whose value is replaced by a copy on each change. Loading dialogs and toasts go
 * out on a separate event flow instead of living in state. SetAdapterHelper should arrive before
 * LoadInvitationList, because the list's footer load state is only updated once a helper is
 * stored.
 */
package com.galdador.threebody.ui.point.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.UserListVO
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

class InvitateViewModel : BaseViewModel() {
    private val stateFlow = MutableStateFlow(InvitateViewState())
    val state: StateFlow<InvitateViewState> = stateFlow.asStateFlow()

    /**
     * Carries one-off dialog and toast events, kept apart from the screen state.
     */
    private val eventFlow = createEventFlow<DialogEvent>()
    val events: SharedFlow<DialogEvent> = eventFlow.asSharedFlow()

    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page, so an empty
     * or failed response leaves it unchanged.
     */
    private var page = 1

    /**
     * Each intent maps to exactly one private handler.
     */
    fun dispatchAction(viewAction: InvitateViewEvent) {
        when (viewAction) {
            is InvitateViewEvent.ShowCodeInfo -> generateQrCode(viewAction.size, viewAction.content)
            is InvitateViewEvent.SetInviteCode -> submitInvitationCode(viewAction.code)
            is InvitateViewEvent.SetAdapterHelper -> setAdapterHelper(viewAction.adapterHelper)
            is InvitateViewEvent.LoadInvitationList -> loadInvitationList()
        }
    }

    private fun generateQrCode(size:Int, content: String) {
        // Adds a 2-pixel margin on each side, so size 200 gives a 204 x 204 bitmap.
        val paddedSize = size + 4
        try {
            val qrCodeWriter = QRCodeWriter()
            // encode can throw WriterException. That case is caught below and sets qrBmp to null,
            // so the view can tell that generation failed.
            val bitMatrix = qrCodeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                paddedSize,
                paddedSize
            )

            // RGB_565 has no alpha channel, which is enough because only opaque black and white
            // pixels are written.
            val qrBmp = Bitmap.createBitmap(paddedSize, paddedSize, Bitmap.Config.RGB_565)

            // Pixels outside the inner size x size area form a 2-pixel white border
            for (x in 0 until paddedSize) {
                for (y in 0 until paddedSize) {
                    val newX = x - 2
                    val newY = y - 2
                    // Only the inner size x size square copies matrix bits. The 2-pixel ring
                    // around it is forced to white.
                    if (newX in 0 until size && newY in 0 until size) {
                        qrBmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    } else {
                        qrBmp.setPixel(x, y, Color.WHITE)
                    }
                }
            }
            // The bitmap is published only after every pixel has been set.
            stateFlow.setState {
                copy(qrBmp = qrBmp)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            stateFlow.setState {
                copy(qrBmp = null)
            }
        }
    }

    private fun loadInvitationList() {
        viewModelScope.launch {
            flow {
                // Requests 10 items per page. The ApiResult from suspendSafeCall is unpacked in
                // map below.
                emit(suspendSafeCall {
                    ApiService.service
                        .listInvitations(page, 10)
                })
            }.onStart {
                eventFlow.emitEvents(DialogEvent.ShowLoadingDialog)
            }.map {
                // A non-empty page sets NotLoading(false) so the footer can load more, while an
                // empty one sets NotLoading(true) to mark the end. For example, if page 3 returns
                // no items, page stays 3.
                if (it.isSuccess) {
                    if ((it.data as UserListVO).list.isNotEmpty()) {
                        page ++
                        stateFlow.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        stateFlow.value.adapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                    }
                    ApiResult.Success(it.data!!)
                } else {
                    // Server-side failures become exceptions, so catch handles them the same way
                    // as call errors.
                    throw Exception(it.message)
                }
            }.onEach {
                // Appends the new items to those already shown, so the list grows page by page
                // instead of being replaced.
                val userList = stateFlow.value.userList + it.result.list
                stateFlow.setState {
                    copy(userList = userList)
                }
            }.catch { e ->
                // The footer shows the failure, so a retry asks for the same page again.
                stateFlow.value.adapterHelper?.trailingLoadState = LoadState.Error(e)
                eventFlow.emitEvents(DialogEvent.ShowToast(e.message.toString()))
            }.onCompletion {
                // onCompletion runs after both success and caught failure, so the loading dialog
                // is always dismissed.
                eventFlow.emitEvents(DialogEvent.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun cacheInvitationCode(code:String) {
        // Stores the code in UserCache, outside this ViewModel's state.
        UserCache.invitationCode = code
    }

    /**
     * Footer updates use safe calls on this helper and are skipped while it is still null.
     */
    private fun setAdapterHelper(adapterHelper: QuickAdapterHelper) {
        stateFlow.setState {
            copy(adapterHelper = adapterHelper)
        }
    }

    private fun submitInvitationCode(code:String){
        viewModelScope.launch {
            flow {
                // The request body sends the code under value together with a fixed edit_type.
                var params: HashMap<String, Any> = HashMap<String, Any>().apply {
                    put("edit_type", 5)
                    put("value", code)
                }
                emit(suspendSafeCall {
                    ApiService.service
                        .setInvitationCode(params)
                })
            }.onStart {
                eventFlow.emitEvents(DialogEvent.ShowLoadingDialog)
            }.map {
                if (it.isSuccess) {
                    ApiResult.Success(it.data!!)
                } else {
                    throw Exception(it.message)
                }
            }.onEach{
                // The code returned by the server, not the one that was typed, is the one cached
                // and shown.
                cacheInvitationCode(it.result)
                stateFlow.setState {
                    copy(code = it.result)
                }
            }.catch { e ->
                eventFlow.emitEvents(DialogEvent.ShowToast(e.message.toString()))
            }.onCompletion {
                eventFlow.emitEvents(DialogEvent.DismissLoadingDialog)
            }.collect()
        }
    }
}
