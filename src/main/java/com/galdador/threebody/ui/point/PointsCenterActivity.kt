/*
 * Runs the points center screen, which shows the point total and a check-in button and links to
 * the points description and invite screens. Clicks and the initial loads become events sent to
 * PointsCenterViewModel. Its one-shot events show toasts and open or close the loading dialog. Two
 * state fields are observed separately: pointCount fills the count text and checkinStatus sets how
 * the check-in button looks.
 */
package com.galdador.threebody.ui.point

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPointsCenterBinding
import com.galdador.threebody.extension.createGrayDrawable
import com.galdador.threebody.extension.createOrangeDrawable
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.point.viewmodel.PointsCenterDialogEvent
import com.galdador.threebody.ui.point.viewmodel.PointsCenterEvent
import com.galdador.threebody.ui.point.viewmodel.PointsCenterViewModel
import com.galdador.threebody.ui.point.viewmodel.PointsCenterViewState

class PointsCenterActivity : BaseAppCompatActivity<ActivityPointsCenterBinding>(ActivityPointsCenterBinding::inflate) {
    /**
     * viewModels() scopes the ViewModel to this activity, so its state outlives configuration
     * changes such as rotation.
     */
    private val viewModel: PointsCenterViewModel by viewModels()

    private fun openPointsDesc(view: View) {
        startActivity(Intent(this, PointsDescActivity::class.java))
    }

    /**
     * Each of the three share buttons opens the same invite screen through its own handler.
     */
    private fun openInvitate(view: View) {
        startActivity(Intent(this, InvitateActivity::class.java))
    }

    private fun openInvitateSecond(view: View) {
        startActivity(Intent(this, InvitateActivity::class.java))
    }

    private fun openInvitateThird(view: View) {
        startActivity(Intent(this, InvitateActivity::class.java))
    }

    /**
     * Only sends the request; the outcome comes back through the events and checkinStatus state
     * observed below.
     */
    private fun onCheckinClick(view: View) {
        viewModel.dispatch(PointsCenterEvent.CheckIn)
    }

    /**
     * Keeps only the colour argument and always passes true and false for the other two flags.
     */
    override fun overrideStatusBar(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        super.overrideStatusBar(true, false, color)
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
        binding.titleBar.title = "积分中心"
    }

    override fun initViewEvents() {
        // The title bar's left button closes the screen.
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.btnCheckin.setOnClickListener { onCheckinClick(it) }
        binding.btnPointsDetail.setOnClickListener { openPointsDesc(it) }
        binding.btnShare.setOnClickListener { openInvitate(it) }
        binding.btnShare2.setOnClickListener { openInvitateSecond(it) }
        binding.btnShare3.setOnClickListener { openInvitateThird(it) }
        // 观察事件
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is PointsCenterDialogEvent.ShowToast -> {
                    showToast(event.msg)
                }
                is PointsCenterDialogEvent.ShowLoadingDialog -> {
                    showLoading()
                }
                is PointsCenterDialogEvent.DismissLoadingDialog -> {
                    dismissLoading()
                }
            }
        }
        // These two queries load the point total and today's check-in status; their results reach
        // the views through the state observers in initViewStates.
        viewModel.dispatch(PointsCenterEvent.GetPointsCount)
        viewModel.dispatch(PointsCenterEvent.IsCheckInToday)
    }

    override fun initViewStates() {
        // 积分总数
        viewModel.state.observeState(this, PointsCenterViewState::pointCount) {
            binding.tvPointsCount.text = it.toString()
        }
        // 是否已经签到
        viewModel.state.observeState(this, PointsCenterViewState::checkinStatus) {
            // A status of 0 enables the button so the user can check in; any other value, such as
            // 1, shows it as done.
            if (it == 0){
                updateCheckinButton(binding.btnCheckin, true)
            }else {
                updateCheckinButton(binding.btnCheckin, false)
            }
        }
    }

    /**
     * Sets enabled state, background, label and text colour together, so the button never looks
     * clickable while disabled or the reverse.
     */
    private fun updateCheckinButton(btn: TextView, enable: Boolean) {
        if (enable) {
            btn.isEnabled = true
            btn.background = createOrangeDrawable()
            btn.text = "去完成"
            btn.setTextColor(getColorCompat(com.galdador.threebody.R.color.white))
        } else {
            btn.isEnabled = false
            btn.background = createGrayDrawable()
            btn.text = "已完成"
            btn.setTextColor(getColorCompat(com.galdador.threebody.R.color.color_999999))
        }
    }
}
