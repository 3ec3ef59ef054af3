/*
 * Runs a search screen that shows saved keyword history as wrapping chips and prompt results as a
 * vertical, load-more list. Each user action becomes a SearchAction sent to SearchViewModel, and
 * the screen redraws from the view model's state slices and one-off UI events. Both adapter
 * helpers are handed to the view model in initData. The listeners set in initViewEvents use the
 * lateinit adapters, so they need initData to have run first.
 */
package com.galdador.threebody.ui.search

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galdador.threebody.R
import com.galdador.threebody.adapter.KeywordAdapter
import com.galdador.threebody.adapter.PromptListAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.dao.SearchHistoryDaoVO
import com.galdador.threebody.databinding.ActivitySearchBinding
import com.galdador.threebody.extension.getDimensionPixelOffset
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.chat.ChatActivity
import com.galdador.threebody.ui.search.viewmodel.SearchAction
import com.galdador.threebody.ui.search.viewmodel.SearchViewModel
import com.galdador.threebody.ui.search.viewmodel.SearchViewState
import com.galdador.threebody.ui.search.viewmodel.UiEvent
import com.galdador.threebody.vo.PromptVo
import com.galdador.threebody.widget.recycleview.VerticalSpacingItemDecoration
import logging.Logger

class SearchActivity : BaseAppCompatActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {
    /**
     * Scoped to this activity, so the same view model survives configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    override fun initData() {
        // Flexbox lets the history chips wrap onto new rows, packed from the start edge.
        binding.rvSearch.layoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = JustifyContent.FLEX_START
        }

        keywordAdapter = KeywordAdapter()
        keywordAdapterHelper = QuickAdapterHelper.Builder(keywordAdapter).build()
        binding.rvSearch.adapter = keywordAdapterHelper.adapter
        // The helper is passed over before any search or history action is sent from this screen.
        viewModel.handleAction(SearchAction.SetKeywordAdapterHelper(keywordAdapterHelper))

        promptListAdapter = PromptListAdapter()

        binding.rvPrompt.layoutManager = LinearLayoutManager(this)

        binding.rvPrompt.addItemDecoration(
            VerticalSpacingItemDecoration(
                false,
                getDimensionPixelOffset( R.dimen.dp8)
            )
        )

        // Because isAllowLoading always returns true, reaching the list end always calls onLoad. A
        // failed load retries through the same path.
        promptAdapterHelper = QuickAdapterHelper.Builder(promptListAdapter).setTrailingLoadStateAdapter(
            object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    return true
                }

                override fun onLoad() {
                    loadMore()
                }

                override fun onFailRetry() {
                    loadMore()
                }
            }
        ).build()
        binding.rvPrompt.adapter = promptAdapterHelper.adapter
        viewModel.handleAction(SearchAction.SetPromptAdapterHelper(promptAdapterHelper))
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
    }

    /**
     * Sends the same SearchPrompt action as a new search, so which page is fetched is decided
     * inside the view model.
     */
    fun loadMore() {
        viewModel.handleAction(SearchAction.SearchPrompt)
    }

    override fun initViewEvents() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.titleBar.setOnRightClickListener {
            // Trimming means input made only of spaces is rejected, but the keyword stored below
            // is the raw, untrimmed text.
            if (binding.etKeyword.text.toString().trim().isEmpty()) {
                showToast("请输入要搜索的内容")
                return@setOnRightClickListener
            }
            // The keyword is set before SearchPrompt is sent, so the search runs against this text
            // with a fresh timestamp.
            viewModel.handleAction(
                SearchAction.SetKeyword(
                    SearchHistoryDaoVO(
                        binding.etKeyword.text.toString(),
                        System.currentTimeMillis(),
                        1
                    )
                )
            )
            viewModel.handleAction(SearchAction.SearchPrompt)
        }

        binding.ivHistoryDelete.setOnClickListener(this::onClearClick)

        keywordAdapter.setOnItemClickListener(this::onHistoryItemClick)

        promptListAdapter.setOnItemClickListener(this::onPromptItemClick)

        // History is requested once, after the click listeners are attached.
        viewModel.handleAction(SearchAction.GetSearchHistory)
    }

    private fun onClearClick(view: View) {
        viewModel.handleAction(SearchAction.DeleteSearchHistory)
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the keyword adapter holding only SearchHistoryDaoVO items.
        val history = adapter.items[position] as SearchHistoryDaoVO
        // The box is filled first so that it matches the keyword being searched. The same word is
        // stored again with the current time.
        binding.etKeyword.setText(history.keyword) // 设置搜索关键字
        viewModel.handleAction(
            SearchAction.SetKeyword(
                SearchHistoryDaoVO(
                    history.keyword, System.currentTimeMillis(), 1
                )
            )
        )
        viewModel.handleAction(SearchAction.SearchPrompt)
    }

    private fun onPromptItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Logged-out users get a toast and are sent to login instead of opening the chat.
        if (isLoggedIn()) {
            ChatActivity.start(this, adapter.items[position] as PromptVo)
        } else {
            showToast("请先登录")
            navigateToLogin()
        }
    }

    override fun initViewStates() {
        // Runs only for the historyList slice of the state, not for every state change.
        viewModel.state.observeState(this, SearchViewState::historyList) {
            Logger.log("PointsList, 长度：${it.size}")
            // An empty history (after clearing) is submitted too, so the chips go.
            keywordAdapter.submitList(it)
        }

        viewModel.state.observeState(this, SearchViewState::promptList) {
            // For example, with an empty list the history panel returns and the prompt panel
            // hides. The prompt adapter keeps its old items, since nothing is submitted.
            if (it.isNotEmpty()) {
                binding.cslHistory.visibility = View.GONE
                binding.cslPrompt.visibility = View.VISIBLE
                promptListAdapter.submitList(it)
            } else {
                binding.cslHistory.visibility = View.VISIBLE
                binding.cslPrompt.visibility = View.GONE
            }
        }

        // Loading and toast events are handled once each, apart from the persistent state.
        viewModel.uiEvent.observeEvents(this) { event ->
            when (event) {
                is UiEvent.ShowLoadingDialog -> showLoading()
                is UiEvent.DismissLoadingDialog -> dismissLoading()
                is UiEvent.ShowToast -> showToast(event.msg)
            }
        }
    }

    /**
     * Like the three fields below, this is assigned in initData. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promptAdapterHelper: QuickAdapterHelper

    lateinit var promptListAdapter: PromptListAdapter

    lateinit var keywordAdapterHelper: QuickAdapterHelper

    lateinit var keywordAdapter: KeywordAdapter
}
