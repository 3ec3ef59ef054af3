/*
 * Sealed set of commands for the prompt activity, two without data and one carrying a
 * QuickAdapterHelper.
 */
package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper

sealed class PromptActivityAction {
    object Dismiss : PromptActivityAction()
    object Back : PromptActivityAction()
    data class SetAdapterHelper(val adapterHelper: QuickAdapterHelper) : PromptActivityAction()
}
