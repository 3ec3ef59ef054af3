/*
 * Shows a centered tip dialog with a title, a message, up to two buttons and an optional close
 * icon, configured through chainable setters that store values in private fields. initView copies
 * those fields into the bound views once, hides the flagged button or close icon and wires the
 * click handlers, so a setter takes effect only if it is called before initView runs. loadData
 * then makes the window full width and centered, and stops outside touches from cancelling it.
 */
package com.galdador.threebody.widget.dialog

import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogCommonTipBtn2Binding
import com.galdador.threebody.extension.clickWithTrigger
import com.galdador.threebody.extension.setMargins

open class CommonTipBtn2Dialog : BaseDialogFragment<DialogCommonTipBtn2Binding>(DialogCommonTipBtn2Binding::inflate) {

    private var title: String? = null
    private var message: String? = null
    private var spannedMessage: Spanned? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var hideLeftButton = false
    private var hideRightButton = false
    private var hideCloseIcon = true
    private var leftCallback: ((CommonTipBtn2Dialog) -> Unit)? = null
    private var rightCallback: ((CommonTipBtn2Dialog) -> Unit)? = null
    private var closeCallback: ((CommonTipBtn2Dialog) -> Unit)? = null

    override fun initView() {
        title?.let { binding.titleText.text = it }
        message?.let { binding.messageText.text = it }
        // Applied after the plain message, so a spanned message wins when both are set.
        spannedMessage?.let { binding.messageText.text = it }
        leftText?.let { binding.btnLeft.text = it }
        rightText?.let { binding.btnRight.text = it }

        //  隐藏一侧按钮时，给剩下的按钮两边留间距
        if (hideLeftButton || hideRightButton) {
            // If both flags are set, both buttons end up gone.
            if (hideLeftButton) {
                binding.btnLeft.visibility = View.GONE
                binding.btnRight.setMargins(appContext, R.dimen.dp20,0,R.dimen.dp20,0)
            }

            if (hideRightButton) {
                binding.btnRight.visibility = View.GONE
                binding.btnLeft.setMargins(appContext, R.dimen.dp20,0,R.dimen.dp20,0)
            }
        } else {
            //  给右边按钮留间距
            binding.btnRight.setMargins(appContext, R.dimen.dp15, 0, 0, 0)
        }

        // Hidden by default; unlike the two buttons, the close icon dismisses the dialog right
        // after its callback runs.
        if (hideCloseIcon) {
            binding.closeIcon.visibility = View.GONE
        } else {
            binding.closeIcon.visibility = View.VISIBLE
            binding.closeIcon.clickWithTrigger {
                closeCallback?.invoke(this)
                dismissSafely()
            }
        }

        // Left and right clicks never dismiss the dialog themselves; the callback receives the
        // dialog so it can dismiss it.
        binding.btnLeft.clickWithTrigger {
            leftCallback?.invoke(this)
        }

        binding.btnRight.clickWithTrigger {
            rightCallback?.invoke(this)
        }
    }

    override fun loadData() {
        dialog?.window?.also {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.CENTER)
        }
        // Outside touches do not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    //指定主题
    override fun getThemeResId(): Int = R.style.popup_dialog_style

    /**
     * Returns this so that calls chain, for example create().setMessage(m).setLeftButton(text) {
     * it.dismiss() }.
     */
    fun setMessage(msg: String?): CommonTipBtn2Dialog {
        message = msg
        return this
    }

    fun setLeftButton(msg: String, callback: (CommonTipBtn2Dialog) -> Unit): CommonTipBtn2Dialog {
        leftText = msg
        leftCallback = callback
        return this
    }

    fun setRightButton(
        msg: String,
        callback: (CommonTipBtn2Dialog) -> Unit
    ): CommonTipBtn2Dialog {
        rightText = msg
        rightCallback = callback
        return this
    }

    companion object {
        fun create(): CommonTipBtn2Dialog {
            return CommonTipBtn2Dialog()
        }
    }

}
