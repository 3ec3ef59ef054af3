/*
 * Dialog fragment for editing one user-info field. The title from its arguments labels the dialog
 * and serves as the input hint, and the integer type is passed to the view model with the entered
 * value. Each text change checks the trimmed input and switches the submit button between enabled
 * orange and disabled gray. Submitting dispatches an UpdateUserInfo action to UserInfoViewModel,
 * whose events come back as toasts or a request to close. The window is laid out full width at the
 * bottom of the screen, with the keyboard shown.
 */
package com.galdador.threebody.widget.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogUserinfoBinding
import com.galdador.threebody.extension.argInt
import com.galdador.threebody.extension.argString
import com.galdador.threebody.extension.createGrayDrawable
import com.galdador.threebody.extension.createOrangeDrawable
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.mine.viewmodel.UserInfoAction
import com.galdador.threebody.ui.mine.viewmodel.UserInfoUiEvent
import com.galdador.threebody.ui.mine.viewmodel.UserInfoViewModel

/**
 * 修改用户信息弹窗
 * - [title] Dialog标题
 */
class UserInfoDialog : BaseDialogFragment<DialogUserinfoBinding>(DialogUserinfoBinding::inflate) {

    companion object {
        /**
         * The values go into a Bundle under the keys "title" and "type", and the argString and
         * argInt delegates below read them back by the same keys. Because they are stored as
         * fragment arguments, they are restored when the fragment is re-created.
         */
        fun newInstance(title: String, type: Int): UserInfoDialog {
            val fragment = UserInfoDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putInt("type", type)
            fragment.setArguments(args)
            return fragment
        }
    }

    val title: String by argString("title")
    val type: Int by argInt("type")

    /**
     * Scoped to this dialog fragment by viewModels(), so it lives as long as the fragment, not the
     * hosting activity.
     */
    private val viewModel: UserInfoViewModel by viewModels()

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    override fun initView() {
        binding.titleText.text = title
        // 设置输入框提示文字
        binding.etValue.hint = title
    }

    override fun initAfterView() {
        // 监听输入框：实时更新提交按钮状态
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the field and trims it, so input made only of spaces, such as "  ",
                // becomes empty and keeps submit disabled.
                val inputText = binding.etValue.text.toString().trim()
                updateSubmitState(inputText.isNotEmpty())
            }
        })
        // 点击事件：提交修改
        binding.enterText.setOnClickListener { onSubmitClick(it) }
        // 监听：取消弹窗
        binding.cancelText.setOnClickListener { onCancelClick(it) }
        // 监听：ViewModel事件
        viewModel.eventFlow.observeEvents(this) {
            // Loading events need no handling here, so only toasts and the close request have an
            // effect.
            when (it) {
                is UserInfoUiEvent.ShowToast -> {
                    showToast(it.msg)
                }

                is UserInfoUiEvent.DismissDialog -> {
                    dismissSafely()
                }

                is UserInfoUiEvent.DismissLoadingDialog,
                is UserInfoUiEvent.ShowLoadingDialog -> {}
            }
        }
    }

    /**
     * Every window setting goes through a null-safe call, so it is skipped when the dialog or its
     * window is null.
     */
    override fun loadData() {
        // 获得Dialog的Window对应实例，用于设置Dialog的其他样式
        val window = dialog?.window
        // 设置Dialog的宽高
        // Dialog宽充满屏幕横向，高度包裹内容
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // 设置Dialog的位置：底部居中显示
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // 设置Dialog动画样式
        window?.setWindowAnimations(R.style.DialogAnimationPreview)
        // 设置Dialog点击外部可取消
        dialog?.setCanceledOnTouchOutside(true)
        // 软键盘始终弹出
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Both states use white text; only the enabled flag and the orange or gray background differ.
     */
    private fun updateSubmitState(isEnable: Boolean) {
        if (isEnable) {
            binding.enterText.isEnabled = true
            binding.enterText.background = appContext.createOrangeDrawable()
            binding.enterText.setTextColor(appContext.getColorCompat(R.color.white))
        } else {
            binding.enterText.isEnabled = false
            binding.enterText.background = appContext.createGrayDrawable()
            binding.enterText.setTextColor(appContext.getColorCompat(R.color.white))
        }
    }

    private fun onSubmitClick(view: View) {
        // Sends the text as typed, without the trim used for enabling, together with the type from
        // the arguments. Closing is left to the DismissDialog event.
        viewModel.dispatch(UserInfoAction.UpdateUserInfo(type, binding.etValue.text.toString()))
    }

    private fun onCancelClick(view: View) {
        dismissSafely()
    }
}
