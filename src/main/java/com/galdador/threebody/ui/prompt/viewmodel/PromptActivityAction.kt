package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.a_2

/**
 * Sealed, so a `when` over these actions can be exhaustive without an else branch.
 */
sealed class PromptActivityAction {
    object Dismiss : PromptActivityAction()
    object Back : PromptActivityAction()
    data class SetAdapterHelper(val adapterHelper: a_2) : PromptActivityAction()
}
