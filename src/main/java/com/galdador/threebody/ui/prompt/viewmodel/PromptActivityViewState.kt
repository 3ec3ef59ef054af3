/*
 * Immutable prompt-activity state; by default the list is empty and no adapter helper is set.
 */
package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.vo.PromptVo

data class PromptActivityViewState(
    val promptList: List<PromptVo> = emptyList(),
    val adapterHelper: QuickAdapterHelper? = null
)
