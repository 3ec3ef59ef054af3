/*
 * Asks the user to agree to or decline a permission and shows a hint passed in through the
 * fragment arguments. create stores the hint in a Bundle under the "hint" key, and initView reads
 * it back into the permission name text, so the text is filled only when the dialog is built
 * through create. Clicks on the cancel and agree ids report to the PermissionCallback and then
 * call dismissSafely. The window is full width and centered, and an outside touch cancels it.
 */
package com.galdador.threebody.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogPermissionBinding

class PermissionDialog : BaseDialogFragment<DialogPermissionBinding>(DialogPermissionBinding::inflate),
    View.OnClickListener {

    private var callback: PermissionCallback? = null

    override fun initView() {
        binding.cancelButton.setOnClickListener(this)
        binding.agreeButton.setOnClickListener(this)
        // Fragment arguments survive recreation, unlike a plain field; with no arguments, the text
        // is set to null.
        binding.permissionNameText.text = arguments?.getString("hint")
    }

    override fun loadData() {
        dialog?.window?.also {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.CENTER)
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                callback?.onCancel()
                dismissSafely()
            }

            R.id.btn_agree -> {
                callback?.onAgree()
                dismissSafely()
            }
        }
    }

    fun setCallback(callback: PermissionCallback) {
        this.callback = callback
    }

    interface PermissionCallback {
        fun onCancel()
        fun onAgree()
    }

    companion object {
        fun create(hint: String): PermissionDialog {
            val bundle = Bundle()
            bundle.putString("hint", hint)
            return PermissionDialog().also {
                it.arguments = bundle
            }
        }
    }

}
