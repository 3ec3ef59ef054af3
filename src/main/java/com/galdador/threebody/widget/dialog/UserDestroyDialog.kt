/*
 * Shows a centered confirmation dialog that the back key and outside touches cannot close, so only
 * its two buttons dismiss it. Both buttons dismiss the dialog, and the confirm path then calls an
 * optional ConfirmListener. Callers build it with create and chain setConfirmListener.
 */
package com.galdador.threebody.widget.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogUserDestroyBinding

class UserDestroyDialog : BaseDialogFragment<DialogUserDestroyBinding>(DialogUserDestroyBinding::inflate) {

    /**
     * Held only in this field and not in arguments; when it is null, confirm just dismisses.
     */
    private var confirmListener: ConfirmListener? = null
    override fun initView() {
        // The button bound as privacyNoButton runs the confirm path, and privacyYesButton runs the
        // cancel path.
        binding.privacyNoButton.setOnClickListener {
            onConfirmClick()
        }

        binding.privacyYesButton.setOnClickListener {
            onCancelClick()
        }
    }

    override fun loadData() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    private fun onConfirmClick() {
        dismissSafely()
        // Runs after dismissal is requested, so the callback fires while the dialog is already
        // closing.
        confirmListener?.onConfirm()
    }

    private fun onCancelClick() {
        dismissSafely()
    }

    fun setConfirmListener(confirmListener: ConfirmListener): UserDestroyDialog {
        this.confirmListener = confirmListener
        return this
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun create(): UserDestroyDialog {
            return UserDestroyDialog()
        }
    }
}
