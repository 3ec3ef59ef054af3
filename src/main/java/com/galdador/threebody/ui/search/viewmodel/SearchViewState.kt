package com.galdador.threebody.ui.search.viewmodel

import com.chad.library.adapter.base.a_2
import com.galdador.threebody.dao.SearchHistoryDaoVO

/**
 * All fields default, so SearchViewState() yields empty lists and null helpers and keyword.
 */
data class SearchViewState(
    val keywordAdapterHelper: a_2? = null,
    val historyList: List<SearchHistoryDaoVO> = emptyList(),
    val keyword: SearchHistoryDaoVO? = null,
    val promptAdapterHelper: a_2? = null,
    val promptList: List<String> = emptyList(),

)
