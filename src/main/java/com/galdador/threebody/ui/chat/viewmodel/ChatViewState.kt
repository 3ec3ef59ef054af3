package com.galdador.threebody.ui.chat.viewmodel

/**
 * The remaining chats: null until read.
 */
data class ChatViewState(
    val times: Int? = null,
)
