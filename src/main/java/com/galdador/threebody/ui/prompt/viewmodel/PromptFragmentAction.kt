/*
 * Sealed set of commands for a prompt list fragment; the two paging signals are data-free
 * singletons, while the others carry an Int type or an adapter helper.
 */
package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper

sealed class PromptFragmentAction {
    data class UpdatePromptTypeFragment(val type: Int) : PromptFragmentAction()
    object LoadMore : PromptFragmentAction()
    object Refresh : PromptFragmentAction()
    data class SetAdapterHelper(val adapterHelper: QuickAdapterHelper) : PromptFragmentAction()
}
