package com.galdador.threebody.ui.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.dao.AppDataBase
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.extension.mvi.createEventFlow
import com.galdador.threebody.extension.mvi.sendUiEvents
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
import dao.SearchHistoryDao

class SearchViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(SearchViewState())
    val state = _state.asStateFlow()

    private val _uiEvent = createEventFlow<UiEvent>()
    private val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    /**
     * The DAO is fetched on first use, not when the view model is built.
     */
    private val historyDao: SearchHistoryDao by lazy {
        AppDataBase.getInstance().getSearchHistoryDao()
    }

    /**
     * Page numbers start at 1 and only ever go up.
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
        setState(_state) {
            copy(
                historyList = historyDao.getAll()
            )
        }
    }

    // 设置searchKeyword
    private fun setKeyword(historyVo: SearchHistoryDaoVO?) {
        // 只要设置了searchKeyword，就得把它缓存到本地
        setState(_state) {
            copy(
                keyword = historyVo
            )
        }
        // Every keyword set here is also written to the history table.
        historyDao.insert(historyVo)
    }

    // 设置搜索历史AdapterHelper
    private fun setKeywordAdapterHelper(adapterHelper: QuickAdapterHelper?) {
        setState(_state) {
            copy(
                keywordAdapterHelper = adapterHelper
            )
        }
    }

    private fun setPromptAdapterHelper(adapterHelper: QuickAdapterHelper?) {
        setState(_state) {
            copy(
                promptAdapterHelper = adapterHelper
            )
        }
    }

    // 清空搜索历史
    private fun deleteSearchHistory() {
        historyDao.clearAll()
    }

    // 分页查询灵感
    private fun searchPrompt() {
        viewModelScope.launch {
            flow {
                emit(
                    safeApiCall {
                        // Requests ten prompts per page.
                        ApiService.getInstance().listPrompts(page, 10)
                    }
                )
            }.onStart {
                _uiEvent.sendUiEvents(UiEvent.ShowLoadingDialog)
            }.map { response ->
                if (response.isSuccess) {
                    // A non-empty page advances page and leaves loading open, while an empty page
                    // marks the end and keeps page as it was.
                    if (response.data!!.list.isNotEmpty()) {
                        page++
                        _state.value.promptAdapterHelper?.d(LoadState.NotLoading(false))
                    } else {
                        _state.value.promptAdapterHelper?.d(LoadState.NotLoading(true))
                    }
                    ApiResult.Success(response.data!!)
                } else {
                    // Thrown here, this is caught by catch below, which shows its message as a
                    // toast instead of crashing the coroutine.
                    throw Exception(response.message)
                }
            }.onEach {
                // The new page is appended to the list already held, so results build up across
                // calls and are never replaced.
                val tempList = _state.value.promptList + it.result.list
                setState(_state) {
                    copy(
                        promptList = tempList
                    )
                }
            }.catch {
                _uiEvent.sendUiEvents(UiEvent.ShowToast(it.message.toString()))
            }.onCompletion {
                // onCompletion runs after both success and failure, so the loading dialog opened
                // in onStart is always dismissed.
                _uiEvent.sendUiEvents(UiEvent.DismissLoadingDialog)
            }.collect()
        }
    }
}
