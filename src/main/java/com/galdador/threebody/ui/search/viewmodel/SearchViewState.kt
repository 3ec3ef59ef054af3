/*
 * Immutable snapshot of search-screen state; as a data class, it changes through copy with only
 * the fields that differ.
 */
package com.galdador.threebody.ui.search.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.vo.PromptVo

/**
 * Every field defaults to null or an empty list, so SearchViewState() is a valid starting state.
 */
data class SearchViewState(
    val keywordAdapterHelper: QuickAdapterHelper? = null,
    val historyList: List<SearchHistoryDaoVO> = emptyList(),
    val keyword: SearchHistoryDaoVO? = null,
    val promptAdapterHelper: QuickAdapterHelper? = null,
    val promptList: List<PromptVo> = emptyList(),

)
