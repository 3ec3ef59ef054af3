package com.galdador.threebody.ui.chat.viewmodel

import com.galdador.threebody.vo.ChatMessageVO

/**
 * Both fields default to null; copy() can set one and keep the other.
 */
data class ChatViewState(
    val times: Int? = null,
    val message: ChatMessageVO? = null,
)
