package com.galdador.threebody.ui.point

import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.R
import com.galdador.threebody.adapter.PointsDescAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPointsDescBinding
import com.galdador.threebody.extension.dimenPx
import com.galdador.threebody.extension.setupWith
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.point.viewmodel.PointDescEvent
import com.galdador.threebody.ui.point.viewmodel.PointsDescViewModel
import com.galdador.threebody.ui.point.viewmodel.PointsDescViewState
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout
import com.galdador.threebody.widget.recycleview.VerticalOrientation
import log.Logger

/**
 * adapterHelper is lateinit and only assigned in initView, so initView must have run before
 * initData, or reading it throws UninitializedPropertyAccessException.
 */
class PointsDescActivity : BaseAppCompatActivity<ActivityPointsDescBinding>(ActivityPointsDescBinding::inflate) {
    private val viewModel by viewModels<PointsDescViewModel>()
    lateinit var adapter: PointsDescAdapter
    lateinit var adapterHelper: a_2

    override fun initData() {
        viewModel.handleViewAction(PointDescEvent.SetAdapterHelper(adapterHelper))
    }

    override fun initView() {
        with(binding.titleBar) {
            setupWith(this@PointsDescActivity)
            setTitleText("积分明细")
        }
        adapter = PointsDescAdapter()
        binding.rvPoints.layoutManager = LinearLayoutManager(this@PointsDescActivity)
        binding.rvPoints.addItemDecoration(VerticalOrientation(isFirstMargin = false, margin = dimenPx(R.dimen.dp8)))
        adapterHelper = a_2.c_2(adapter)
            .d(object : TrailingLoadStateAdapter.a_2 {
                // Both load callbacks request the next page, so either trigger leads to the same
                // GetPointDescLoadmore event.
                override fun a(): Boolean = true
                override fun b() = loadMore()
                override fun c() = loadMore()
            })
            .a()

        // The RecyclerView gets the adapter returned by adapterHelper.a(), not adapter itself;
        // items still arrive through adapter.submitList.
        binding.rvPoints.adapter = adapterHelper.a()
        adapterHelper.d(com.chad.library.adapter.base.loadState.a_2.b.b)
    }

    fun loadMore() {
        // 加载更多
        viewModel.handleViewAction(PointDescEvent.GetPointDescLoadmore)
    }

    override fun initObserver() {
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.pullRefreshLayout.setOnPullRefreshListener(object : QMUIPullRefreshLayout.e {
            override fun a(progress: Int, refreshTextId: Int, iconAngle: Int) {
            }

            override fun b() {
            }

            override fun c() {
                // Finish the refresh animation after a short delay, then reload the list
                val pullRefreshLayout = binding.pullRefreshLayout
                try {
                    // Waits 1000 ms, then stops the refresh indicator and reloads; any exception
                    // here is logged rather than thrown.
                    pullRefreshLayout.postDelayed({
                        try {
                            binding.pullRefreshLayout.j()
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
        // Initial load once the listeners are attached.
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
        // The incoming hide and light-mode flags are ignored; both are always passed as true, and
        // only color is kept.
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
            // An empty list is never submitted, so an empty result leaves the previously shown
            // items on screen.
            if (list.isNotEmpty()) {
                adapter.submitList(list)
            }
        }
    }
}
