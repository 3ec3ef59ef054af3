/*
 * Shows a bottom-anchored dialog that either takes an invitation code from the user or shows the
 * cached one read-only, chosen by the boolean "enable" argument that create writes. In entry mode,
 * a text watcher gates the confirm button, and confirm sends SetInviteCode to InvitateViewModel.
 * Once the view model's state holds a non-null code, the dialog posts an empty RESULT_CODE_SET
 * fragment result and dismisses itself. In view mode, confirm only dismisses. Toasts arrive as
 * view model events, and the window's size, position, animation and keyboard mode are set in
 * loadData.
 */
package com.galdador.threebody.widget.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.DialogShareCodeBinding
import com.galdador.threebody.extension.argBoolean
import com.galdador.threebody.extension.createGrayDrawable
import com.galdador.threebody.extension.createOrangeDrawable
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.point.viewmodel.DialogEvent
import com.galdador.threebody.ui.point.viewmodel.InvitateViewEvent
import com.galdador.threebody.ui.point.viewmodel.InvitateViewModel
import com.galdador.threebody.ui.point.viewmodel.InvitateViewState

class ShareCodeDialog: BaseDialogFragment<DialogShareCodeBinding>(DialogShareCodeBinding::inflate) {

    /**
     * Read from the "enable" argument key, the same key create writes.
     */
    private val enableArg by argBoolean("enable")

    private val viewModel: InvitateViewModel by viewModels()


    override fun initView() {
        if (isEnableMode()) {
            binding.titleText.text = "填写邀请码"
            binding.etValue.isFocusable = true
        } else {
            binding.titleText.text = "查看邀请码"
            binding.etValue.isFocusable = false
            binding.etValue.setText(UserCache.getInvitationCode2().toString())
            // Set before the watcher is added, so confirm (which closes) is enabled here.
            setSubmitEnabled(true)
        }
    }

    override fun initAfterView() {
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Gating uses trimmed text, so "   " disables confirm and " ab " enables it.
                setSubmitEnabled(binding.etValue.text.toString().trim().isNotEmpty())
            }
        })
        binding.enterText.setOnClickListener { onConfirmClick() }
        binding.cancelText.setOnClickListener { onCancelClick() }

        // Only toast events change the UI; both loading events are consumed with no effect.
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is DialogEvent.ShowToast -> showToast(event.msg)
                is DialogEvent.ShowLoadingDialog -> Unit
                is DialogEvent.DismissLoadingDialog -> Unit
            }
        }
        // A code the server took closes the dialog and tells the screen below it.
        viewModel.state.observeState(this, InvitateViewState::code) { code ->
            if (code != null) {
                // The Bundle carries no data, so a listener registered under RESULT_CODE_SET
                // learns only that a code was accepted.
                setFragmentResult(RESULT_CODE_SET, Bundle())
                dismissSafely()
            }
        }
    }

    override fun loadData() {
        // The dialog spans the full width, wraps its height and sits at the bottom, and the
        // keyboard is requested visible in both modes.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWindowAnimations(R.style.DialogAnimationPreview)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    /**
     * Both branches set white text, so only the enabled flag and the background drawable tell the
     * two states apart.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding.enterText.apply {
                isEnabled = true
                background = appContext.createOrangeDrawable()
                setTextColor(appContext.getColorCompat(R.color.white))
            }
        } else {
            binding.enterText.apply {
                isEnabled = false
                background = appContext.createGrayDrawable()
                setTextColor(appContext.getColorCompat(R.color.white))
            }
        }
    }

    fun isEnableMode(): Boolean = enableArg

    /**
     * The text is sent untrimmed; trimming is used only to decide whether the button is enabled.
     */
    private fun onConfirmClick() {
        if (isEnableMode()) {
            viewModel.dispatchAction(InvitateViewEvent.SetInviteCode(binding.etValue.text.toString()))
        } else {
            dismissSafely()
        }
    }

    private fun onCancelClick() {
        dismissSafely()
    }

    companion object {
        /**
         * Fragment result key the calling screen listens on to learn that the code was set.
         */
        const val RESULT_CODE_SET = "share_code_set"

        /**
         * The enable flag travels in the arguments Bundle, so the mode is read from there rather
         * than from a constructor parameter.
         */
        fun create(enable: Boolean): ShareCodeDialog {
            return ShareCodeDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("enable", enable)
                }
            }
        }
    }
}
