/*
 * Shows a paged list of point records by sending PointDescEvent actions to PointsDescViewModel and
 * rendering the pointList from its state. initView wraps PointsDescAdapter in a QuickAdapterHelper
 * with a trailing load-state footer, and that helper is handed to the view model in initData.
 * initView must therefore run before initData. Pull-to-refresh and the first load in initObserver
 * both go through refresh. The footer's load and retry callbacks go through loadMore. Dialog and
 * toast events from the view model become loading dialogs and toasts.
 */
package com.galdador.threebody.ui.point

import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.R
import com.galdador.threebody.adapter.PointsDescAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPointsDescBinding
import com.galdador.threebody.extension.getDimensionPixelOffset
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.point.viewmodel.PointDescEvent
import com.galdador.threebody.ui.point.viewmodel.PointsDescViewModel
import com.galdador.threebody.ui.point.viewmodel.PointsDescViewState
import com.galdador.threebody.ui.point.viewmodel.PointsDescDialogEvent
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout
import com.galdador.threebody.widget.recycleview.VerticalSpacingItemDecoration
import logging.Logger

class PointsDescActivity : BaseAppCompatActivity<ActivityPointsDescBinding>(ActivityPointsDescBinding::inflate) {
    private val viewModel by viewModels<PointsDescViewModel>()
    lateinit var adapter: PointsDescAdapter
    lateinit var adapterHelper: QuickAdapterHelper

    override fun initData() {
        // adapterHelper is lateinit and is only assigned in initView, so reaching this line before
        // initView throws instead of sending the action.
        viewModel.handleViewAction(PointDescEvent.SetAdapterHelper(adapterHelper))
    }

    override fun initView() {
        with(binding.titleBar) {
            setupTitleBar(this@PointsDescActivity)
            title = "积分明细"
        }
        adapter = PointsDescAdapter()
        binding.rvPoints.layoutManager = LinearLayoutManager(this@PointsDescActivity)
        binding.rvPoints.addItemDecoration(VerticalSpacingItemDecoration(isFirstMargin = false, margin = getDimensionPixelOffset(R.dimen.dp8)))
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // The activity never blocks paging itself, so whether more pages can load is set
                // only through the helper's trailingLoadState.
                override fun isAllowLoading(): Boolean = true
                override fun onLoad() = loadMore()
                // A failed page is retried with the same action as a normal load-more, so the view
                // model cannot tell a retry from a first attempt.
                override fun onFailRetry() = loadMore()
            })
            .build()

        // The RecyclerView gets the adapter returned by adapterHelper.adapter, not adapter itself;
        // items still arrive through adapter.submitList.
        binding.rvPoints.adapter = adapterHelper.adapter
        // The footer starts idle, so it shows no loading or failure state before the first page is
        // requested.
        adapterHelper.trailingLoadState = LoadState.None
    }

    fun loadMore() {
        // 加载更多
        viewModel.handleViewAction(PointDescEvent.GetPointDescLoadmore)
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
                // Finish the refresh animation after a short delay, then reload the list
                try {
                    // The spinner stays for 1000 ms, then closes, and only then is the refresh
                    // action sent, so new data always arrives after the animation ends. Exceptions
                    // inside the posted block are logged rather than thrown.
                    binding.pullRefreshLayout.postDelayed({
                        try {
                            binding.pullRefreshLayout.finishRefresh()
                            refresh()
                        } catch (e: Exception) {
                            Logger.debug("AppExtension safeBindingPostAction2", Log.getStackTraceString(e))
                        }
                    }, 1000L)
                } catch (e: Exception) {
                    Logger.debug("AppExtension safeBindingPostAction1", Log.getStackTraceString(e))
                }
            }
        })
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is PointsDescDialogEvent.ShowLoadingDialog -> showLoading()
                is PointsDescDialogEvent.DismissLoadingDialog -> dismissLoading()
                is PointsDescDialogEvent.ShowToast -> showToast(event.msg)
            }
        }
        // The first load is sent after the events observer is registered, so loading and toast
        // events from this request are not missed.
        refresh()
    }
    fun refresh() {
        // 刷新数据
        viewModel.handleViewAction(PointDescEvent.GetPointDescRefresh)
    }

    override fun overrideStatusBar(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        color: Int
    ) {
        // The passed isHideStatusBar and is_M_LightMode values are ignored and both are forced to
        // true; only color is kept.
        super.overrideStatusBar(
            true,
            true,
            color
        )
    }

    override fun initListener() {
        viewModel.state.observeState(this, PointsDescViewState::pointList) { list ->
            // 列表发生变动
            Logger.debug("PointsList, 长度：${list.size}")
            // An empty list is never submitted, so a refresh that returns no records leaves the
            // previous items on screen.
            if (list.isNotEmpty()) {
                adapter.submitList(list)
            }
        }
    }
}
