/*
 * Closed set of UI effects: toast text, showing and dismissing a loading dialog, and a received
 * ChatMessageVO.
 */
package com.galdador.threebody.ui.chat.viewmodel

import com.galdador.threebody.vo.ChatMessageVO

sealed class UiEffect {
    data class ShowToast(val msg: String) : UiEffect()
    data object ShowLoadingDialog : UiEffect()
    data object DismissLoadingDialog : UiEffect()
    data class ReceiveMessage(val message: ChatMessageVO) : UiEffect()
}
