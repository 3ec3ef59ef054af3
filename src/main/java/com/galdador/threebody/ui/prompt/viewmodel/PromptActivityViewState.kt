package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.a_2

/**
 * Every field has a default, so the initial state is an empty list with a null adapterHelper.
 */
data class PromptActivityViewState(
    val promptTyleList: List<Any> = emptyList(),
    val adapterHelper: a_2? = null
)
