/*
 * Lets the user enter a number of points to exchange, sends it to PointsExchangeViewModel and
 * shows the current balance from the pointCount state. The apply button is enabled and blue only
 * while the trimmed input is non-empty. The click handler checks the text again and parses it
 * before sending. The balance request is sent last in initObserver, after the events observer
 * exists.
 */
package com.galdador.threebody.ui.point

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.viewModels
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPointsExchangeBinding
import com.galdador.threebody.extension.createBlueDrawable
import com.galdador.threebody.extension.createGrayDrawable
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.point.viewmodel.PointsDialogEvent
import com.galdador.threebody.ui.point.viewmodel.PointsExchangeEvent
import com.galdador.threebody.ui.point.viewmodel.PointsExchangeViewModel
import com.galdador.threebody.ui.point.viewmodel.PointsExchangeViewState

class PointsExchangeActivity : BaseAppCompatActivity<ActivityPointsExchangeBinding>(ActivityPointsExchangeBinding::inflate) {
    private val viewModel by viewModels<PointsExchangeViewModel>()
    override fun initData() {

    }

    override fun initView() {
        binding.titleBar.title = "积分兑换"
        with(binding.titleBar) {
            setupTitleBar(this@PointsExchangeActivity)
        }
    }

    /**
     * The enabled flag and the background are switched together, so the button looks clickable
     * only when it is.
     */
    private fun updateApplyButton(isEnable: Boolean, targetView: TextView) {
        if (isEnable) {
            targetView.isEnabled = true
            targetView.background = this@PointsExchangeActivity.createBlueDrawable()
        } else {
            targetView.isEnabled = false
            targetView.background = this@PointsExchangeActivity.createGrayDrawable()
        }
    }

    override fun initObserver() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.etPointNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces, such as "  ", trims to empty and disables the button.
                updateApplyButton(binding.etPointNum.text.toString().trim().isNotEmpty(), binding.tvApply)
            }
        })
        // updateApplyButton runs only after the text changes, so before the first edit the button
        // keeps its layout state. That is when the empty-input toast can appear.
        binding.tvApply.setOnClickListener { view ->
            if (binding.etPointNum.text.toString().trim().isNotEmpty()) {
                // Non-digit text or values beyond Int range, e.g. "3000000000", send nothing.
                val count = binding.etPointNum.text.toString().trim().toIntOrNull() ?: return@setOnClickListener
                // Zero and signed values such as "-5" parse successfully and are sent unchanged.
                viewModel.onViewAction(PointsExchangeEvent.PointsExchange(count))
            }else {
                showToast("请输入要兑换的积分数量")
            }
        }
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is PointsDialogEvent.ShowLoadingDialog -> {
                    showLoading()
                }
                is PointsDialogEvent.DismissLoadingDialog -> {
                    dismissLoading()
                }
                is PointsDialogEvent.ShowToast -> {
                    showToast(event.msg)
                }
            }
        }
        // The balance is requested once here. Later values reach the screen only through the
        // pointCount state observed in initListener.
        viewModel.onViewAction(PointsExchangeEvent.GetPointsCount)
    }

    override fun initListener() {
        viewModel.state.observeState(this, PointsExchangeViewState::pointCount) { pointCount ->
            binding.tvPointsCount.text = pointCount.toString()
        }
    }

}
