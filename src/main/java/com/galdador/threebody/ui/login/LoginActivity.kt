/*
 * Login screen where the user signs in with a phone number and an SMS code. Button taps are
 * checked locally, then sent to LoginViewModel as actions. The view model replies in two ways:
 * one-shot effects that show or hide a loading dialog or show a toast, and state fields. The
 * smsState field drives a 60-second resend countdown on the get-code label, and a non-null
 * userInfo closes the screen. The timer is created in initViewEvents and used by the smsState
 * observer and onDestroy.
 */
package com.galdador.threebody.ui.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityLoginBinding
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.getFormattedString
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.login.viewmodel.LoginAction
import com.galdador.threebody.ui.login.viewmodel.LoginEffect
import com.galdador.threebody.ui.login.viewmodel.LoginViewModel
import com.galdador.threebody.ui.login.viewmodel.LoginViewState
import com.galdador.threebody.ui.web.WebViewActivity
import com.galdador.threebody.widget.AutoLinkStyleTextView
import logging.Logger

class LoginActivity : BaseAppCompatActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * Scoped to this activity through the viewModels delegate, so the same instance is kept across
     * configuration changes.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Nullable because it is only assigned in initViewEvents, and safe calls elsewhere skip it
     * until then.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
    }

    override fun initViewEvents() {
        binding.let {
            it.titleBar.setOnLeftClickListener {
                finish()
            }
            it.astPrivacy.setOnClickCallBack(object : AutoLinkStyleTextView.ClickCallback {
                override fun onClick(index: Int) {
                    // Link index 0 opens the platform service agreement and 1 opens the privacy
                    // agreement in the in-app web view; any other index does nothing.
                    when(index){
                        0 -> {
                            WebViewActivity.start(this@LoginActivity, getFormattedString(R.string.platform_server_protocol))
                        }
                        1 -> {
                            WebViewActivity.start(this@LoginActivity, getFormattedString(R.string.user_privacy_protocol))
                        }
                    }
                }
            })
            it.tvGetCode.setOnClickListener {
                sendSmsCode()
            }
            it.btnLogin.setOnClickListener {
                submitLogin()
            }
            it.btnWxLogin.setOnClickListener {
            }
        }

        // Each effect is handled once and not replayed as state, so a toast or dialog change
        // happens a single time.
        viewModel.events.observeEvents(this@LoginActivity) {
            when(it){
                is LoginEffect.ShowLoadingDialog -> {
                    showLoading()
                }
                is LoginEffect.DismissLoadingDialog -> {
                    dismissLoading()
                }
                is LoginEffect.ShowToast -> {
                    showToast(it.msg)
                }
            }
        }

        // Runs for 60000 ms with a 1000 ms interval, so the label counts down by whole seconds and
        // then onFinish restores it.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Only the first tick disables the label and greys it; later ticks just rewrite
                // the text.
                if (binding.tvGetCode.isEnabled) {
                    binding.tvGetCode.isEnabled = false
                    binding.tvGetCode.setTextColor(getColorCompat(R.color.color_999999))
                }
                // Integer division floors the remaining time, so 59400 ms shows as 59.
                binding.tvGetCode.text = getFormattedString(R.string.str_resend_sms_seconds_countdown, "${millisUntilFinished / 1000}")
            }

            // Makes the label tappable again in its active colour so a new code can be requested.
            override fun onFinish() {
                binding.tvGetCode.setText(R.string.str_resend_sms)
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(getColorCompat(R.color.color_3c9cff))
            }

        }
    }

    override fun initViewStates() {
        // The countdown starts only when the view model reports smsState 0, not when the label is
        // tapped; any other value cancels it.
        viewModel.state.observeState(lifecycleOwner = this, prop1 = LoginViewState::smsState) {
            Logger.log("smsState, 短信验证码状态："+it)
            when(it) {
                0 -> countDownTimer?.start()
                else -> countDownTimer?.cancel()
            }
        }

        // A non-null user means login succeeded, so the screen closes and returns to the caller;
        // null is only logged.
        viewModel.state.observeState(lifecycleOwner = this, prop1 = LoginViewState::userInfo) {
            Logger.tag("login").d("userId:${it?.userId}")
            if (it != null) {
                finish()
            }
        }
    }

    /**
     * Checks run in order: agreement, phone, then code. The first one that fails shows a toast and
     * stops, so at most one toast appears. Values are trimmed before dispatch.
     */
    private fun submitLogin() {
        if (!binding.cbProtocol.isChecked) {
            showToast("请阅读并勾选用户协议")
            return
        }
        if (binding.etPhone.text.isEmpty()) {
            showToast("请输入手机号码")
            return
        }
        if (binding.etCode.text.isEmpty()) {
            showToast("请输入验证码")
            return
        }
        viewModel.dispatch(LoginAction.Login(binding.etPhone.text.toString().trim(), binding.etCode.text.toString().trim()))
    }

    /**
     * Same agreement and phone checks as login, with no code required.
     */
    private fun sendSmsCode() {
        if (!binding.cbProtocol.isChecked) {
            showToast("请阅读并勾选用户协议")
            return
        }
        if (binding.etPhone.text.isEmpty()) {
            showToast("请输入手机号码")
            return
        }
        viewModel.dispatch(LoginAction.GetSmsCode(binding.etPhone.text.toString().trim()))
    }

    /**
     * Cancelling stops pending ticks from writing to the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
