/*
 * Runs the chat screen's requests and reports their results to the view. The view calls dispatch,
 * which starts a chat-count load or a message send, each as a flow in viewModelScope. In both,
 * onStart shows the loading dialog, map turns an unsuccessful response into an exception, catch
 * toasts that exception's message, and onCompletion hides the dialog. The count lands in state;
 * toasts, dialogs and replies go out once through events. A successful send then starts a count
 * load, which shows and hides its own dialog.
 */
package com.galdador.threebody.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.vo.ChatMessageVO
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

class ChatViewModel : BaseViewModel() {

    /**
     * Only loadChatTimes writes this state, replacing times through setState and copy.
     */
    private val mutableState = MutableStateFlow(ChatViewState())
    val state = mutableState.asStateFlow()

    /**
     * Carries one-off effects that the view should act on once, not replay as state.
     */
    private val mutableEvents = createEventFlow<UiEffect>()
    val events = mutableEvents.asSharedFlow()

    private fun loadChatTimes() {
        viewModelScope.launch {
            flow {
                val result = ApiService.service.getChatTimes()
                emit(result)
            }.onStart {
                mutableEvents.emitEvents(UiEffect.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // A success whose data is null throws here, so catch toasts it like a failure.
                    ApiResult.Success(response.data!!)
                } else {
                    // With a null message the toast shows the text null, since catch calls
                    // toString on it.
                    throw Exception(response.message)
                }
            }.onEach { result ->
                mutableState.setState {
                    copy(times = result.result)
                }
            }.catch { e ->
                mutableEvents.emitEvents(UiEffect.ShowToast(e.message.toString()))
            }.onCompletion {
                // Runs after both a completed and a caught flow, so each shown dialog gets
                // dismissed.
                mutableEvents.emitEvents(UiEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun sendMessage(content: String) {
        viewModelScope.launch {
            flow {
                // The body holds user_id and a messages list with only this one user-role entry.
                val param = HashMap<String, Any>()
                param["user_id"] = UserCache.userId
                val paramItem = HashMap<String, Any>()
                paramItem["role"] = "user"
                paramItem["content"] = content
                param["messages"] = listOf(paramItem)
                val result = ApiService.service.chat(param)
                emit(result)
            }.onStart {
                mutableEvents.emitEvents(UiEffect.ShowLoadingDialog)
            }.map { response ->
                // A success's message is toasted here, a failure's once by catch.
                if (response.isSuccess) {
                    mutableEvents.emitEvents(UiEffect.ShowToast(response.message.toString()))
                    ApiResult.Success(response.data!!)
                } else {
                    throw Exception(response.message)
                }
            }.onEach { result ->
                // Each reply is its own event, so a reply equal to the one before still shows.
                mutableEvents.emitEvents(UiEffect.ReceiveMessage(ChatMessageVO(1, UserCache.userId, result.result,"","assistant")))
                // The send used one chat: re-read the count.
                loadChatTimes()
            }.catch { e ->
                mutableEvents.emitEvents(UiEffect.ShowToast(e.message.toString()))
            }.onCompletion {
                mutableEvents.emitEvents(UiEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    /**
     * This is the view's only way in, since both request methods are private.
     */
    fun dispatch(viewAction: ChatEvent) {
        when (viewAction) {
            ChatEvent.ChatTimes -> loadChatTimes()
            is ChatEvent.SendMessage -> sendMessage(viewAction.content)
        }
    }

}
