/*
 * Shows a two-column grid of prompts of one type, loaded page by page through
 * PromptFragmentViewModel. The prompt type comes from the fragment arguments. The view sends the
 * type, the adapter helper and an initial Refresh to the view model. It then renders promptList
 * from the view-model state and shows or hides loading for Started, Completed and ShowError
 * effects. Scrolling to the end, or retrying a failed load, sends LoadMore. Tapping an item opens
 * ChatActivity only when the user is logged in.
 */
package com.galdador.threebody.ui.prompt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.adapter.PromptGridAdapter
import com.galdador.threebody.base.BaseFragment
import com.galdador.threebody.databinding.FragmentPromptBinding
import com.galdador.threebody.extension.argInt
import com.galdador.threebody.extension.dpToPx
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.chat.ChatActivity
import com.galdador.threebody.ui.prompt.viewmodel.PromptEffect
import com.galdador.threebody.ui.prompt.viewmodel.PromptFragmentViewModel
import com.galdador.threebody.ui.prompt.viewmodel.PromptFragmentAction
import com.galdador.threebody.ui.prompt.viewmodel.PromptFragmentViewState
import com.galdador.threebody.vo.PromptVo
import com.galdador.threebody.widget.recycleview.GridSpacingItemDecoration
import logging.Logger

class PromptFragment : BaseFragment<FragmentPromptBinding>(FragmentPromptBinding::inflate) {

    companion object {

        /**
         * Stores the type under "prompt_type", the same key promptType reads back, so both strings
         * must match.
         */
        fun newInstance(promptType: Int): PromptFragment {
            val fragment = PromptFragment()
            val bundle = Bundle()
            bundle.putInt("prompt_type", promptType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val promptType by argInt("prompt_type")

    private val viewModel: PromptFragmentViewModel by viewModels()
    /**
     * Assigned in initView and handed to the view model in initObserver; reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var adapterHelper: QuickAdapterHelper
    private val gridAdapter = PromptGridAdapter()

    /**
     * Casts the tapped item to PromptVo; a logged-out user gets a toast and the login screen
     * instead of the chat.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isLoggedIn()) {
            ChatActivity.start(appContext, adapter.items[position] as PromptVo)
        } else {
            showToast("请先登录")
            navigateToLogin()
        }
    }

    override fun initObserver() {
        // Sends the type and helper first, so the Refresh that follows has both set for the first
        // page.
        viewModel.handleViewAction(PromptFragmentAction.UpdatePromptTypeFragment(promptType))
        viewModel.handleViewAction(PromptFragmentAction.SetAdapterHelper(adapterHelper))
        viewModel.handleViewAction(PromptFragmentAction.Refresh)
    }

    override fun initView() {
        val manager = GridLayoutManager(
            appContext,
            2,
        )
        binding.rvPrompt.layoutManager = manager
        binding.rvPrompt.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                appContext.dpToPx(10f),
                false
            )
        )


        // Wraps gridAdapter with a trailing load-state footer; the RecyclerView must use
        // adapterHelper.adapter, not gridAdapter, for the footer to appear.
        adapterHelper = QuickAdapterHelper.Builder(gridAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            // Always true, so reaching the end always asks for the next page.
            override fun isAllowLoading(): Boolean {
                return true
            }

            override fun onLoad() {
                loadMore()
            }

            // A retry after a failed page is the same request as a normal load.
            override fun onFailRetry() {
                loadMore()
            }
        }).build()

        binding.rvPrompt.adapter = adapterHelper.adapter

    }

    override fun initViewEvents() {
        gridAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Started and Completed pair up to show and then dismiss the loading indicator.
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is PromptEffect.Started -> {
                    showLoading()
                }

                is PromptEffect.Completed -> {
                    dismissLoading()
                }

                is PromptEffect.ShowError -> {
                    showToast(event.msg)
                }
            }
        }
    }

    override fun initViewStates() {
        viewModel.state.observeState(this, PromptFragmentViewState::promptList) { promptList ->
            Logger.log( "promptList, 长度：${promptList.size}")
            // An empty list is not submitted, so the grid keeps whatever items it already shows.
            if (promptList.isNotEmpty()) {
                gridAdapter.submitList(promptList)
            }
        }
    }

    /**
     * 如果页面可见，则加载数据
     */
    fun refreshIfVisible() {
        // Hidden or detached fragments skip the reload.
        if (isVisible) {
            viewModel.handleViewAction(PromptFragmentAction.Refresh)
        }
    }

    /**
     * Called from the trailing footer for both load and retry.
     */
    fun loadMore() {
        viewModel.handleViewAction(PromptFragmentAction.LoadMore)
    }
}
