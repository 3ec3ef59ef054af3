package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.a_2

/**
 * Defaults give type 0, an empty list and a null adapterHelper until copy() sets them.
 */
data class PromptFragmentViewState(
    val promptType: Int = 0,
    val promptTyleList: List<Any> = emptyList(),
    val adapterHelper: a_2? = null
)
