/*
 * Shows the user's own invitation code and QR image, lets them enter or view an invitation code
 * through a dialog, and lists invited users in a paged RecyclerView. The activity only sends
 * actions to InvitateViewModel and draws what comes back. One-off events drive the loading dialog
 * and toasts, while state fields supply the QR bitmap and the user list. The QuickAdapterHelper
 * built in initData is handed to the view model, and its footer's load and retry callbacks reuse
 * the first load's list action. initData must therefore run before initObserver, which reads the
 * lateinit helper.
 */
package com.galdador.threebody.ui.point

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.galdador.threebody.R
import com.galdador.threebody.adapter.InvitateListAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityInvitateDescBinding
import com.galdador.threebody.extension.getDimensionPixelOffset
import com.galdador.threebody.extension.dpToPx
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.point.viewmodel.DialogEvent
import com.galdador.threebody.ui.point.viewmodel.InvitateViewEvent
import com.galdador.threebody.ui.point.viewmodel.InvitateViewModel
import com.galdador.threebody.ui.point.viewmodel.InvitateViewState
import com.galdador.threebody.widget.dialog.ShareCodeDialog
import com.galdador.threebody.widget.recycleview.VerticalSpacingItemDecoration
import logging.Logger

class InvitateActivity : BaseAppCompatActivity<ActivityInvitateDescBinding>(ActivityInvitateDescBinding::inflate) {

    /**
     * The view model is created lazily on first access and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: InvitateViewModel by viewModels<InvitateViewModel>()
    lateinit var adapter: InvitateListAdapter
    lateinit var adapterHelper: QuickAdapterHelper

    override fun initView() {
        //标题栏
        binding.titleBar.setupTitleBar(this)

        // The label comes from the cached code at start; afterwards only the fragment result
        // listener in initObserver changes it.
        if (UserCache.invitationCode.isNullOrEmpty()) {
            binding.btnInputCode.text = "填写邀请码"
        } else {
            binding.btnInputCode.text = "查看邀请码"
        }
    }

    override fun initData() {
        binding.tvInvitateCode.setText(
            if (UserCache.userId.isNullOrEmpty()) "" else UserCache.userId)
        adapter = InvitateListAdapter()
        binding.rvShare.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvShare.addItemDecoration(
            VerticalSpacingItemDecoration(
                false,
                getDimensionPixelOffset(R.dimen.dp8)
            )
        )
        // isAllowLoading always returns true, so the footer never blocks a load by itself;
        // load-more and failure retry both go through loadData.
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    //允许触发加载
                    return true
                }

                override fun onLoad() {
                    //显示正在加载的布局 和 接口
                    loadData()
                }

                override fun onFailRetry() {
                    //显示加载失败的布局 及 重试回调
                    loadData()
                }

            })
            .build()
        // The helper's adapter wraps the list adapter together with the trailing footer, so the
        // RecyclerView needs this one and not the bare list adapter. Starting the footer at None
        // keeps it empty until a load reports a state.
        binding.rvShare.adapter = adapterHelper.adapter
        //设置初始的底部加载状态
        adapterHelper.trailingLoadState =
            com.chad.library.adapter.base.loadState.LoadState.None

    }

    override fun initObserver() {
        //标题栏返回事件
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        //点击：填写邀请码
        binding.btnInputCode.setOnClickListener {
            // The cached code is read again on every click, so the dialog flag (true while no code
            // is stored) follows the current cache value rather than the button label.
            if (UserCache.invitationCode.isNullOrEmpty()) {
                ShareCodeDialog.create(true).show(supportFragmentManager)
            } else {
                ShareCodeDialog.create(false).show(supportFragmentManager)
            }
        }

        //邀请码已填写：按钮改为查看
        supportFragmentManager.setFragmentResultListener(ShareCodeDialog.RESULT_CODE_SET, this) { _, _ ->
            binding.btnInputCode.text = "查看邀请码"
        }

        //事件
        viewModel.events.observeEvents(this) {
            //显示或关闭加载框
            when (it) {
                is DialogEvent.ShowLoadingDialog -> {
                    showLoading()
                }

                is DialogEvent.DismissLoadingDialog -> {
                    dismissLoading()
                }

                is DialogEvent.ShowToast -> {
                    showToast(it.msg)
                }
            }
        }

        //设置默认二维码
        UserCache.userId.takeIf { it.isNotEmpty() }?.let { userId ->
            viewModel.dispatchAction(
                InvitateViewEvent.ShowCodeInfo(
                    dpToPx(220F), userId
                )
            )
        }
        //加载更多
        viewModel.dispatchAction(InvitateViewEvent.SetAdapterHelper(adapterHelper))

        //刷新数据
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The first load, load-more and retry all send the same LoadInvitationList action.
        viewModel.dispatchAction(InvitateViewEvent.LoadInvitationList)
    }

    override fun initListener() {

        // Each observeState call watches a single property of the state, so the QR image and the
        // list update independently of each other.
        viewModel.state.observeState(this, InvitateViewState::qrBmp) { bitmap ->
            binding.ivQrcode.setImageBitmap(bitmap)
        }

        viewModel.state.observeState(this, InvitateViewState::userList) {
            Logger.log("PointsList, 长度：${it.size}")
            // An empty list is skipped, so items already on screen stay in place instead of being
            // cleared.
            if (it.isNotEmpty()) {
                adapter.submitList(it)
            }
        }
    }

    override fun overrideStatusBar(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        color: Int
    ) {
        // Only the color argument is passed through: this screen always hides the status bar and
        // turns light mode off, whatever values the caller gives.
        super.overrideStatusBar(true, false, color)
    }

}
