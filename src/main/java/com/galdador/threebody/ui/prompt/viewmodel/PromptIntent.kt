package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper

/**
 * Sealed, so a `when` over these intents can be exhaustive without an else branch.
 */
sealed class PromptIntent {
    object Refresh : PromptIntent()
    object LoadMore : PromptIntent()
    data class BindAdapter(val adapterHelper: QuickAdapterHelper) : PromptIntent()
}
