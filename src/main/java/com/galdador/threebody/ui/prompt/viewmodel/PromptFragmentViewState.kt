/*
 * Immutable fragment state; by default promptType is 0, the list is empty and no helper is set.
 */
package com.galdador.threebody.ui.prompt.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.vo.PromptVo

data class PromptFragmentViewState(
    val promptType: Int = 0,
    val promptList: List<PromptVo> = emptyList(),
    val adapterHelper: QuickAdapterHelper? = null
)
