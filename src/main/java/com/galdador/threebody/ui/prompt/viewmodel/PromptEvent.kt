package com.galdador.threebody.ui.prompt.viewmodel

/**
 * The list's one-off events; two ShowToast events are equal when msg matches.
 */
sealed class PromptEvent {
    object ShowLoading : PromptEvent()
    object DismissLoading : PromptEvent()
    object RefreshFinished : PromptEvent()
    object RefreshFailed : PromptEvent()
    data class ShowToast(val msg: String) : PromptEvent()
}
