/*
 * Closed set of chat events; only SendMessage carries data, its content text.
 */
package com.galdador.threebody.ui.chat.viewmodel

sealed class ChatEvent {
    data object ChatTimes : ChatEvent()

    data class SendMessage(val content: String) : ChatEvent()
}
