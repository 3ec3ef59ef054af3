/*
 * Handles a file upload followed by a user-info edit. A dispatched upload action sends the file to
 * the server, and the returned URL is then pushed as a user-info edit. Each request runs as a
 * one-shot flow in viewModelScope that emits loading, toast and dismiss events through eventFlow.
 * A successful edit updates UserCache, posts the new info on LiveEventBus and replaces userInfo in
 * the exposed state.
 */
package com.galdador.threebody.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResponse
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.UploadInfoVO
import com.galdador.threebody.vo.UserInfoVO
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MineInfoViewModel : BaseViewModel() {

    // ViewState
    private val stateFlow = MutableStateFlow(MineInfoViewState())
    /**
     * Read-only view for the UI; only the setState call in pushUserInfoUpdate changes it.
     */
    val state: StateFlow<MineInfoViewState> = stateFlow.asStateFlow()

    // SideEffect
    private val eventFlow = createEventFlow<MineUiEvent>()
    /**
     * Carries one-off loading-dialog and toast events, kept apart from the screen state.
     */
    val events = eventFlow.asSharedFlow()

    /**
     * Single entry point for UI actions; currently the only action starts an upload.
     */
    fun dispatch(viewAction: ViewAction) {
        when (viewAction) {
            is ViewAction.UploadFileAction -> uploadFile(viewAction.file)
        }
    }

    /**
     * 保存用户信息到本地缓存
     */
    private fun saveUserInfo(userInfo: UserInfoVO) {
        // Copies each profile field into the cache; the response field avatar is stored as
        // userAvatar.
        UserCache.apply {
            userId = userInfo.userId
            nickname = userInfo.nickname
            phone = userInfo.phone
            selfIntroduction = userInfo.selfIntroduction
            userAvatar = userInfo.avatar
            goldCoin = userInfo.goldCoin
            invitationCode = userInfo.invitationCode
        }
    }

    /**
     * 保存用户信息到服务器
     */
    private fun pushUserInfoUpdate(type:Int,value:String){
        // Fire-and-forget: the caller returns at once, and the outcome reaches the UI only through
        // state and events.
        viewModelScope.launch {
            flow {
                val map = hashMapOf<String, Any>(
                    "edit_type" to type,
                    "value" to value
                )
                emit(suspendSafeCall {
                    ApiService.service.updateUserInfo(map)
                })
            }.onStart {
                eventFlow.emitEvents(MineUiEvent.ShowLoadingDialog)
            }.map { res ->
                if (res.isSuccess) {
                    ApiResult.Success(res.data!!)
                } else {
                    throw Exception(res.message)
                }
            }.onEach {
                // The cache is written first, then the bus broadcast, then the state, so the cache
                // already holds the new values when observers of the state react.
                saveUserInfo(it.result)
                LiveEventBus.get<UserInfoVO>("userinfo_update_success").post(it.result)
                stateFlow.setState { copy(userInfo = it.result) }
            }.catch { e ->
                eventFlow.emitEvents(MineUiEvent.ShowToast(e.message.toString()))
            }.onCompletion {
                // Runs after a normal finish and after catch has handled an error, so the dialog
                // shown in onStart is dismissed either way.
                eventFlow.emitEvents(MineUiEvent.DismissLoadingDialog)
            }.collect()
        }

    }

    /**
     * 上传文件接口
     */
    private fun uploadFile(file: File) {
        viewModelScope.launch {
            flow<ApiResponse<UploadInfoVO>> {
                // The file is always sent as a multipart part named "file" with type image/jpg,
                // whatever its real extension.
                val reqFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
                emit(ApiService.service.uploadFile(body))
            }.onStart {
                eventFlow.emitEvents(MineUiEvent.ShowLoadingDialog)
            }.map { res ->
                if (res.isSuccess) {
                    ApiResult.Success(res.data)
                } else {
                    throw Exception(res.message)
                }
            }.onEach {
                // Starts the edit request only when the response has a URL; with no URL nothing
                // further happens and no toast is shown. The edit runs in its own coroutine, so
                // this flow dismisses its dialog while the edit shows a new one.
                it.result?.file?.url?.let { url -> pushUserInfoUpdate(1, url) }
            }.catch { e ->
                eventFlow.emitEvents(MineUiEvent.ShowToast(e.message.toString()))
            }.onCompletion {
                eventFlow.emitEvents(MineUiEvent.DismissLoadingDialog)
            }.collect()
        }
    }

}
