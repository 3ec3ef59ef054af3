/*
 * Drives a search screen by keeping search history in a local database, recording each chosen
 * keyword and paging prompt results from the network into one immutable state. The view sends
 * actions through handleAction, reads state from the StateFlow, and reacts to one-off loading and
 * toast events on a separate SharedFlow. searchPrompt reads the keyword and page that setKeyword
 * resets. Adapter helpers stored by their actions get their load-more status set directly by the
 * search pipeline.
 */
package com.galdador.threebody.ui.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.dao.AppDataBase
import com.galdador.threebody.dao.SearchHistoryDao
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.emitEvents
import com.galdador.threebody.extension.mvi.setState
import com.galdador.threebody.network.ApiResult
import com.galdador.threebody.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(SearchViewState())
    val state = _state.asStateFlow()

    private val _uiEvent = createEventFlow<UiEvent>()
    val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    /**
     * The lazy delegate defers the database lookup until the first action that touches history.
     */
    private val historyDao: SearchHistoryDao by lazy {
        AppDataBase.getInstance().getSearchHistoryDao()
    }

    /**
     * Page numbers start at 1 and go up with each page; a new keyword starts again at 1.
     */
    private var page = 1

    // 处理action
    fun handleAction(viewAction: SearchAction) {
        when (viewAction) {
            is SearchAction.SetKeywordAdapterHelper -> setKeywordAdapterHelper(viewAction.keywordAdapterHelper)
            is SearchAction.GetSearchHistory -> getSearchHistory()
            is SearchAction.SetKeyword -> setKeyword(viewAction.historyVo)
            is SearchAction.SearchPrompt -> searchPrompt()
            is SearchAction.DeleteSearchHistory -> deleteSearchHistory()
            is SearchAction.SetPromptAdapterHelper -> setPromptAdapterHelper(viewAction.promptAdapterHelper)
        }
    }

    // 查询并设置搜索历史
    private fun getSearchHistory() {
        // The history list is read on the calling thread and replaces the whole list in state, so
        // inserts and clears show up only through this reload.
        _state.setState {
            copy(
                historyList = historyDao.getAll()
            )
        }
    }

    // 设置searchKeyword
    private fun setKeyword(historyVo: SearchHistoryDaoVO) {
        // A new keyword starts a new search: its results replace the previous keyword's.
        page = 1
        // 只要设置了searchKeyword，就得把它缓存到本地
        _state.setState {
            copy(
                keyword = historyVo,
                promptList = emptyList()
            )
        }
        // The keyword is saved after state is updated, and the reload that follows makes the
        // history list include it.
        historyDao.insert(historyVo)
        getSearchHistory()
    }

    // 设置搜索历史AdapterHelper
    private fun setKeywordAdapterHelper(adapterHelper: QuickAdapterHelper?) {
        _state.setState {
            copy(
                keywordAdapterHelper = adapterHelper
            )
        }
    }

    private fun setPromptAdapterHelper(adapterHelper: QuickAdapterHelper?) {
        _state.setState {
            copy(
                promptAdapterHelper = adapterHelper
            )
        }
    }

    // 清空搜索历史
    private fun deleteSearchHistory() {
        // Reloading right after clearing pushes the emptied history to the view.
        historyDao.clearAll()
        getSearchHistory()
    }

    // 分页查询灵感
    private fun searchPrompt() {
        viewModelScope.launch {
            // The flow emits a single wrapped response, so each call asks for exactly one page.
            flow {
                emit(
                    suspendSafeCall {
                        // Requests ten prompts per page of those matching the keyword.
                        ApiService.service.listPrompts(page, 10, _state.value.keyword?.keyword)
                    }
                )
            }.onStart {
                // The loading dialog shows before the request, and onCompletion dismisses it
                // whether the call succeeds or fails.
                _uiEvent.emitEvents(UiEvent.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // A non-empty page advances the counter and tells the adapter more can load.
                    // For example, page 1 with ten items moves page to 2. An empty page leaves
                    // page unchanged and marks the end of the data.
                    if (response.data!!.list.isNotEmpty()) {
                        page++
                        _state.value.promptAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        _state.value.promptAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                    }
                    ApiResult.Success(response.data!!)
                } else {
                    // A failed response is turned into an exception so it takes the same catch
                    // path as a thrown error.
                    throw Exception(response.message)
                }
            }.onEach {
                // The new page is appended to the list already held, so the pages of one keyword
                // build up; a new keyword empties the list first.
                _state.setState {
                    copy(
                        promptList = promptList + it.result.list
                    )
                }
            }.catch {
                // On failure the page counter is not advanced, so the next call asks for the same
                // page again.
                _state.value.promptAdapterHelper?.trailingLoadState = LoadState.Error(it)
                _uiEvent.emitEvents(UiEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                // This runs after catch as well, so the dialog closes on both outcomes.
                _uiEvent.emitEvents(UiEvent.DismissLoadingDialog)
            }.collect()
        }
    }
}
