/*
 * Sealed set of dialog commands; only ShowToast carries data, its message.
 */
package com.galdador.threebody.ui.prompt.viewmodel

sealed class PromptDialogAction {
    object Hide : PromptDialogAction()
    object Reset : PromptDialogAction()
    data class ShowToast(val msg: String) : PromptDialogAction()
}
