/*
 * Shows a privacy agreement dialog that cannot be cancelled, with linked text that opens the
 * service and privacy agreement pages in WebViewActivity. Declining dismisses it and calls
 * ActivityExitHelper.exitApp. Accepting dismisses it and calls the ConfirmListener registered
 * through setListener.
 */
package com.galdador.threebody.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogAppPrivacyBinding
import com.galdador.threebody.extension.getFormattedString
import com.galdador.threebody.ui.web.WebViewActivity
import com.galdador.threebody.widget.AutoLinkStyleTextView
import device.probe.ActivityExitHelper

/**
 * 隐私协议确认
 */
class AppPrivacyDialog : BaseDialogFragment<DialogAppPrivacyBinding>(DialogAppPrivacyBinding::inflate) {
    companion object Factory {
        fun create() = AppPrivacyDialog()
    }

    /**
     * Stays null until setListener is called; if it is still null, accepting only dismisses the
     * dialog.
     */
    private var listener: ConfirmListener? = null

    private fun onExitClicked(view: View) {
        dismissSafely()
        ActivityExitHelper.exitApp(appContext)
    }

    private fun onConfirmClicked(view: View) {
        dismissSafely()
        listener?.onConfirm()
    }

    override fun initView() {
        binding.astPrivacy.setOnClickCallBack(object : AutoLinkStyleTextView.ClickCallback {
            override fun onClick(index: Int) {
                // index is the position of the tapped link in astPrivacy: 0 opens the platform
                // service agreement, 1 the user privacy agreement, and any other value does
                // nothing.
                when (index) {
                    0 -> {
                        WebViewActivity.start(
                            appContext, appContext.getFormattedString(R.string.platform_server_protocol)
                        )
                    }

                    1 -> {
                        WebViewActivity.start(
                            appContext, appContext.getFormattedString(R.string.user_privacy_protocol)
                        )
                    }
                }
            }

        })
        binding.tvPrivacyN.setOnClickListener(this::onExitClicked)
        binding.tvPrivacyY.setOnClickListener(this::onConfirmClicked)
    }

    override fun loadData() {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // With back-press and outside taps both blocked, the two buttons are the only way to close
        // the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    /**
     * Returns this so the call can be chained after create().
     */
    fun setListener(listener: ConfirmListener): AppPrivacyDialog {
        this.listener = listener
        return this
    }

    /**
     * 确认回调
     */
    interface ConfirmListener {
        fun onConfirm()
    }
}
