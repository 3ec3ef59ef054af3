/*
 * Shows prompts in a two-column staggered grid that a view model fills through MVI intents.
 * initData hands the view model the adapter helper and asks for a first Refresh. The promptList
 * state is pushed into the adapter, and events drive the loading dialog, the end of
 * pull-to-refresh and toasts. Pull-to-refresh dispatches Refresh and the trailing load-state
 * footer dispatches LoadMore. Tapping an item opens a chat when logged in and otherwise sends the
 * user to login.
 */
package com.galdador.threebody.ui.prompt

import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.adapter.PromptStaggeredAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPromptBinding
import com.galdador.threebody.extension.dpToPx
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.chat.ChatActivity
import com.galdador.threebody.ui.prompt.viewmodel.PromptActivityViewModel
import com.galdador.threebody.ui.prompt.viewmodel.PromptActivityViewState
import com.galdador.threebody.ui.prompt.viewmodel.PromptEvent
import com.galdador.threebody.ui.prompt.viewmodel.PromptIntent
import com.galdador.threebody.vo.PromptVo
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout
import com.galdador.threebody.widget.recycleview.StaggeredGridSpacingItemDecoration
import logging.Logger

class PromptActivity : BaseAppCompatActivity<ActivityPromptBinding>(ActivityPromptBinding::inflate) {
    private val viewModel: PromptActivityViewModel by viewModels()
    private val adapter = PromptStaggeredAdapter()
    /**
     * Assigned only in initView, so initView must run before initData or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterHelper: QuickAdapterHelper

    override fun initData() {
        // The helper is bound before Refresh so the view model already holds it when the first
        // load runs.
        viewModel.dispatch(PromptIntent.BindAdapter(adapterHelper))
        viewModel.dispatch(PromptIntent.Refresh)
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this)

        binding.rvPrompt.apply {
            setHasFixedSize(true)
            requestDisallowInterceptTouchEvent(false)
            // Two vertical spans with gap handling off, so items are not moved between spans to
            // fill gaps after layout.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            itemAnimator = null
            addItemDecoration(StaggeredGridSpacingItemDecoration(this@PromptActivity, this@PromptActivity.dpToPx(4f)))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Once scrolling settles, item offsets are recomputed so the spacing
                        // decoration matches where the staggered layout finally placed each item.
                        binding.rvPrompt.invalidateItemDecorations()
                    }
                }
            })
        }

        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Always true, so the trailing adapter calls onLoad whenever it triggers; the view
                // model's LoadMore handling is what decides whether more data exists.
                override fun isAllowLoading(): Boolean {
                    return true
                }

                override fun onLoad() {
                    loadMore()
                }

                override fun onFailRetry() {
                    loadMore()
                }
            })
            .build()

        binding.rvPrompt.adapter = adapterHelper.adapter
    }

    override fun initObserver() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.pullRefreshLayout.setOnPullRefreshListener(object : QMUIPullRefreshLayout.OnPullRefreshListener {
            override fun onStart() {

            }

            override fun onMove(offset: Int, percent: Int, overscroll: Int) {

            }

            override fun onRefresh() {
                // Finish the pull animation after a short delay, then reload the list
                try {
                    // After 1000 ms the spinner is closed before Refresh is dispatched.
                    // RefreshFinished or RefreshFailed may then call finishRefresh again.
                    binding.pullRefreshLayout.postDelayed({
                        try {
                            binding.pullRefreshLayout.finishRefresh()
                            refresh()
                        } catch (e: Exception) {
                            Logger.e("AppExtension safeBindingPostAction2", Log.getStackTraceString(e))
                        }
                    }, 1000L)
                } catch (e: Exception) {
                    Logger.e("AppExtension safeBindingPostAction1", Log.getStackTraceString(e))
                }
            }
        })

        // The same position is used for the login check and the lookup, so no item is read when
        // the user is not logged in.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (isLoggedIn()) {
                // position indexes into adapter.items, whose items are expected to be PromptVo.
                ChatActivity.start(this, adapter.items[position] as PromptVo)
            } else {
                showToast("请先登录")
                navigateToLogin()
            }
        }

        // ShowLoading and DismissLoading map straight to the base dialog methods, and ShowToast
        // shows its message as given.
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is PromptEvent.ShowLoading -> showLoading()
                is PromptEvent.DismissLoading -> dismissLoading()
                is PromptEvent.RefreshFinished, is PromptEvent.RefreshFailed -> binding.pullRefreshLayout.finishRefresh()
                is PromptEvent.ShowToast -> showToast(event.msg)
            }
        }
    }

    override fun initListener() {
        // Fires with the promptList property of the state, whether a refresh replaced the list or
        // LoadMore extended it.
        viewModel.state.observeState(this, PromptActivityViewState::promptList) { promptList ->
            Logger.w("promptList, 长度：${promptList.size}")
            // An empty list is never submitted, so an empty result leaves the previously shown
            // prompts in place.
            if (promptList.isNotEmpty()) adapter.submitList(promptList)
        }
    }

    fun refresh() {
        viewModel.dispatch(PromptIntent.Refresh)
    }

    fun loadMore() {
        viewModel.dispatch(PromptIntent.LoadMore)
    }

    override fun overrideStatusBar(isHideStatusBar: Boolean, isMLightMode: Boolean, color: Int) {
        // Ignores the caller's two flags and always passes hide true and light mode false, keeping
        // only the given color.
        super.overrideStatusBar(true, false, color)
    }
}
