/*
 * Sealed set of toast commands; only ShowToast carries data, its message.
 */
package com.galdador.threebody.ui.prompt.viewmodel

sealed class PromptToastAction {
    object Close : PromptToastAction()
    object Cancel : PromptToastAction()
    data class ShowToast(val msg: String) : PromptToastAction()
}
