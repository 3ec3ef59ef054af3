/*
 * Hosts a tab whose buttons turn taps into view model intents, start rewarded ad videos and open
 * the invite screen, then redraw the UI from view model state and one-off events. Check-in goes in
 * as an intent and comes back as the checkinStatus property, which restyles the button. The video
 * callback's transId is sent back in as TransIdAction. The CSJ video starts only after the
 * permission request is granted. A global "reward_arrived" bus event is shown as a toast. Each
 * time the tab becomes visible for a logged-in user, it asks for today's check-in status again.
 */
package com.galdador.threebody.ui.find

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseLazyFragment
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.databinding.FragmentFindBinding
import com.galdador.threebody.extension.createBlueDrawable
import com.galdador.threebody.extension.createGrayDrawable
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.find.viewmodel.FindIntent
import com.galdador.threebody.ui.find.viewmodel.FindViewState
import com.galdador.threebody.ui.find.viewmodel.FindViewModel
import com.galdador.threebody.ui.find.viewmodel.UiEvent
import com.galdador.threebody.ui.point.InvitateActivity
import com.galdador.threebody.utils.ad.AdManager
import interceptor.PermissionInterceptor
import logging.Logger

class FindTabFragment : BaseLazyFragment<FragmentFindBinding>(FragmentFindBinding::inflate) {
    /**
     * Scoped to this fragment, so the state flow outlives view recreation while the fragment
     * lives.
     */
    private val viewModel: FindViewModel by viewModels()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initViewEvents() {
        // The button is not restyled here; that happens only when the checkinStatus observer below
        // receives the new status.
        binding.btnCheckin.setOnClickListener { viewModel.dispatch(FindIntent.CheckIn) }
        binding.shareButton.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    InvitateActivity::class.java
                )
            )
        }
        binding.adCsjButton.setOnClickListener {
            // The CSJ video is not shown directly; PermissionCallback.onGranted starts it once the
            // request finishes.
            requestPermissions()
        }
        binding.adYlhButton.setOnClickListener {
            // Uses whatever activity ContextProvider reports as current, and the tap does nothing
            // when there is none.
            val activity = ContextProvider.currentActivity() ?: return@setOnClickListener
            AdManager.showGdtRewardVideo(activity){ transId ->
                Logger.tag("GDTAdSdk").d("transId:$transId")
                viewModel.dispatch(FindIntent.TransIdAction(transId))
            }
        }
        binding.adKsButton.setOnClickListener {
        }

        // Only these three event types change the UI; any other UiEvent falls through every branch
        // unhandled.
        viewModel.eventFlow.observeEvents(lifecycleOwner =  this) {
            if (it is UiEvent.ShowLoadingDialog) {
                showLoading()
            } else if (it is UiEvent.DismissLoadingDialog) {
                dismissLoading()
            } else if (it is UiEvent.ShowToast) {
                showToast(it.msg)
            }
        }
        // Tied to this fragment's lifecycle, so the toast fires only while the observer is active.
        LiveEventBus.get("reward_arrived", Int::class.java).observe(this) {
            onRewardArrived(it)
        }
    }

    override fun initViewStates() {
        viewModel.state.observeState(
            lifecycleOwner = this,
            prop1 = FindViewState::checkinStatus
        ) { status ->
            if (status == 0) {
                applyButtonState(binding.btnCheckin, true)
            } else {
                applyButtonState(binding.btnCheckin, false)
            }
        }
        // Once the ad config is loaded, the rewarded video is shown right away
        viewModel.state.observeState(
            lifecycleOwner = this,
            prop1 = FindViewState::adConfigVO
        ) { adConfig ->
            if (null == adConfig) return@observeState
            Logger.tag("adconfig").d("config:${Gson().toJson(adConfig)}")
            // As with the button path, a missing current activity skips the video even though the
            // config arrived.
            val activity = ContextProvider.currentActivity() ?: return@observeState
            AdManager.showGdtRewardVideo(activity){ transId ->
                Logger.tag("GDTAdSdk").d("transId:$transId")
                viewModel.dispatch(FindIntent.TransIdAction(transId))
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Re-querying on each show keeps the button correct if the day or the check-in changed
        // while the tab was hidden.
        if (visible && isLoggedIn()) {
            viewModel.dispatch(FindIntent.IsCheckInToday)
        }
    }

    /**
     * The amount is not read; every arrival produces the same toast and log line.
     */
    private fun onRewardArrived(rewardAmount: Int?) {
        showToast("对话次数已收到")
        Logger.tag("TTAdSdk").d("接收了REWARD_ARRIVED eventbus")
    }

    private fun requestPermissions() {
        XXPermissions.with(mContext)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .permission(Manifest.permission.READ_MEDIA_VIDEO)
            .permission(Manifest.permission.READ_MEDIA_AUDIO)
            .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            .interceptor(PermissionInterceptor())
            .request(PermissionCallback())
    }

    /**
     * Disabling the view also stops further taps, so a finished check-in cannot be dispatched
     * again from this button.
     */
    private fun applyButtonState(view: TextView, enabled: Boolean) {
        if (enabled) {
            view.isEnabled = true
            view.background = mContext.createBlueDrawable()
            view.text = "去完成"
            view.setTextColor(mContext.getColorCompat(R.color.white))
        } else {
            view.isEnabled = false
            view.background = mContext.createGrayDrawable()
            view.text = "已完成"
            view.setTextColor(mContext.getColorCompat(R.color.color_999999))
        }
    }

    /**
     * Nested rather than inner, so it holds no fragment reference and finds the activity through
     * ContextProvider instead.
     */
    class PermissionCallback : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            // Runs on any grant callback without checking allGranted before starting the video.
            val activity = ContextProvider.currentActivity() ?: return

            AdManager.showCsjRewardVideo(activity)
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        }
    }
}
