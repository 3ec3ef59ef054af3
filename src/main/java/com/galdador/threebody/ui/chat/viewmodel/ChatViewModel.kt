package com.galdador.threebody.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.mvi.emitEffects
import com.galdador.threebody.extension.mvi.mviEventFlow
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

/**
 * Lasting data goes through state, and one-off effects such as dialogs and toasts go through
 * events.
 */
class ChatViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(ChatViewState())
    val state = mutableState.asStateFlow()

    private val mutableEvents = mviEventFlow<UiEffect>()
    val events = mutableEvents.asSharedFlow()

    private fun loadChatTimes() {
        viewModelScope.launch {
            flow {
                val result = ApiService.create().getChatTimes()
                emit(result)
            }.onStart {
                emitEffects(mutableEvents, UiEffect.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // A success with null data throws here and ends as a toast.
                    ApiResult.Success(response.data!!)
                } else {
                    // Throwing skips onEach, so state keeps its previous times.
                    throw Exception(response.message)
                }
            }.onEach { result ->
                setState(mutableState) {
                    copy(times = result.result)
                }
            }.catch { e ->
                emitEffects(mutableEvents, UiEffect.ShowToast(e.message.toString()))
            }.onCompletion {
                // Placed after catch, so the loading dialog is dismissed on both success and
                // failure.
                emitEffects(mutableEvents, UiEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    private fun sendMessage(content: String) {
        viewModelScope.launch {
            flow {
                val param = HashMap<String, Any?>()
                // If userId2 is null this throws before any request is sent, and catch turns it
                // into a toast.
                param["user_id"] = UserCache.instance.userId2!!
                val paramItem = HashMap<String, Any?>()
                paramItem["role"] = "user"
                paramItem["content"] = content
                // Only the current user turn is sent, with no earlier messages.
                param["messages"] = listOf(paramItem)
                val result = ApiService.create().chat(param)
                emit(result)
            }.onStart {
                emitEffects(mutableEvents, UiEffect.ShowLoadingDialog)
            }.map { response ->
                // The server message is shown before the result is checked
                emitEffects(mutableEvents, UiEffect.ShowToast(response.message.toString()))
                // On failure the same server message is toasted a second time, by catch.
                if (response.isSuccess) {
                    ApiResult.Success(response.data!!)
                } else {
                    throw Exception(response.message)
                }
            }.onEach { result ->
                setState(mutableState) {
                    // State holds only the latest reply, which replaces the previous one.
                    copy(message = ChatMessageVO(1, UserCache.instance.userId2!!, result.result,"","assistant"))
                }
            }.catch { e ->
                emitEffects(mutableEvents, UiEffect.ShowToast(e.message.toString()))
            }.onCompletion {
                emitEffects(mutableEvents, UiEffect.DismissLoadingDialog)
            }.collect()
        }
    }

    /**
     * Each action launches its own coroutine, so repeated actions run concurrently.
     */
    fun dispatch(viewAction: ChatEvent) {
        when (viewAction) {
            ChatEvent.ChatTimes -> loadChatTimes()
            is ChatEvent.SendMessage -> sendMessage(viewAction.content)
        }
    }

}
