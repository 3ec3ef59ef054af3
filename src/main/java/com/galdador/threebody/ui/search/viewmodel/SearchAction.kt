/*
 * Sealed set of search-screen requests; data objects carry no payload, while data classes carry an
 * adapter helper or a history entry.
 */
package com.galdador.threebody.ui.search.viewmodel

import com.chad.library.adapter.base.QuickAdapterHelper
import com.galdador.threebody.dao.SearchHistoryDaoVO

sealed class SearchAction {

    /**
     * Passes in the keyword list's QuickAdapterHelper.
     */
    data class SetKeywordAdapterHelper(val keywordAdapterHelper: QuickAdapterHelper) : SearchAction()
    // 搜索提示
    data object SearchPrompt: SearchAction()
    // 删除历史
    data object DeleteSearchHistory: SearchAction()
    // 搜索历史查询
    data object GetSearchHistory: SearchAction()
    // 设置关键字
    data class SetKeyword(val historyVo: SearchHistoryDaoVO): SearchAction()

    /**
     * Same shape as SetKeywordAdapterHelper, for the prompt list.
     */
    data class SetPromptAdapterHelper(val promptAdapterHelper: QuickAdapterHelper) : SearchAction()
}
