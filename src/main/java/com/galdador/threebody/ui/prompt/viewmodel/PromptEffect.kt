package com.galdador.threebody.ui.prompt.viewmodel

/**
 * One-off events of a prompt page's load: it started, it ended (after success or failure), it failed.
 */
sealed class PromptEffect {
    object Started : PromptEffect()
    object Completed : PromptEffect()
    data class ShowError(val msg: String) : PromptEffect()
}
