/*
 * Screen for binding or changing the Alipay account and real name. initData picks the mode from
 * UserCache: with no cached account the bind button is shown, otherwise the cached values fill the
 * fields. Text watchers on both fields enable the bind button only while both hold non-blank text.
 * Clicks check the input before sending AliPayAction values to the view model. The view model
 * answers through two flows: one-off events drive the loading dialog and toasts, and changes to
 * userInfo in its state refill the fields.
 */
package com.galdador.threebody.ui.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityAlipayBinding
import com.galdador.threebody.extension.createBlueDrawable
import com.galdador.threebody.extension.createLightBlueDrawable
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.ui.mine.viewmodel.AliPayAction
import com.galdador.threebody.ui.mine.viewmodel.AliPayUiEvent
import com.galdador.threebody.ui.mine.viewmodel.AliPayViewModel
import com.galdador.threebody.ui.mine.viewmodel.AliPayViewState

/**
 *绑定/修改支付宝信息页面
 */
class AliPayActivity : BaseAppCompatActivity<ActivityAlipayBinding>(ActivityAlipayBinding::inflate) {

    /**
     * The view model is scoped to this activity by viewModels(), so it receives every dispatched
     * action and supplies both observed flows.
     */
    private val viewModel: AliPayViewModel by viewModels()

    override fun initData() {
        // isNullOrEmpty treats a missing and an empty cached account alike, so either case counts
        // as a first binding.
        if (UserCache.alipayNum.isNullOrEmpty()) {
            //从来没设置过支付宝信息的话，代表是绑定账号
            binding.tvBind.visibility = View.VISIBLE
        } else {
            //代表是更新支付宝信息
            binding.etAliAccount.setText(UserCache.alipayNum)
            binding.etAliFactName.setText(UserCache.realName)
        }
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
    }

    override fun initObserver() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Both watchers run the same check, so editing either field re-evaluates the button from
        // the current text of both fields.
        binding.etAliAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Trimming makes whitespace-only input count as empty; for example, "  " in the
                // name field keeps the button disabled.
                val aliAccount = binding.etAliAccount.text.toString().trim()
                val factName = binding.etAliFactName.text.toString().trim()
                updateBindButton(aliAccount.isNotEmpty() && factName.isNotEmpty(), binding.tvBind)
            }
        })

        binding.etAliFactName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val aliAccount = binding.etAliAccount.text.toString().trim()
                val factName = binding.etAliFactName.text.toString().trim()
                updateBindButton(aliAccount.isNotEmpty() && factName.isNotEmpty(), binding.tvBind)
            }
        })
        binding.tvGetCode.setOnClickListener {
            onGetCodeClick(it)
        }
        binding.tvBind.setOnClickListener {
            onBindClick(it)
        }
        // The when has a branch for each event type shown: dismiss loading, show loading, or show
        // the event's message as a toast.
        viewModel.eventFlow.observeEvents(this@AliPayActivity) { effect ->
            when (effect) {
                is AliPayUiEvent.DismissLoadingDialog -> {
                    dismissLoading()
                }

                is AliPayUiEvent.ShowLoadingDialog -> {
                    showLoading()
                }

                is AliPayUiEvent.ShowToast -> {
                    showToast(effect.msg)
                }
            }
        }
    }

    override fun initListener() {
        // Runs when userInfo in the state changes: the fields are refilled with the bound account
        // and the bind button stays, so it can be changed again. The initial empty state leaves the
        // form as initData set it. The setText calls also fire the watchers above, so the button's
        // enabled state is recomputed.
        viewModel.stateFlow.observeState(this@AliPayActivity, AliPayViewState::userInfo) { state ->
            if (state.alipayNum == null) return@observeState
            binding.etAliAccount.setText(state.alipayNum)
            binding.etAliFactName.setText(state.realName)
        }
    }

    /**
     * isEnabled and the background are always set together, so the button is blue when it can be
     * clicked and light blue when it cannot.
     */
    private fun updateBindButton(isEnabled: Boolean, targetView: TextView) {
        if (isEnabled) {
            targetView.isEnabled = true
            targetView.background = createBlueDrawable()
        } else {
            targetView.isEnabled = false
            targetView.background = createLightBlueDrawable()
        }
    }

    /**
     * A blank trimmed phone stops with a toast; otherwise the trimmed phone number is dispatched
     * as GetSmsCode.
     */
    private fun onGetCodeClick(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        viewModel.dispatch(AliPayAction.GetSmsCode(binding.etPhone.text.toString().trim()))
    }

    /**
     * The account is checked before the real name, so with both empty only the account message is
     * shown; these checks repeat the watcher rule at the moment of the click.
     */
    private fun onBindClick(view: View) {
        val aliPayAccount = binding.etAliAccount.text.toString().trim()
        if (aliPayAccount.isEmpty()) {
            showToast("请输入支付宝账号")
            return
        }
        val factName = binding.etAliFactName.text.toString().trim()
        if (factName.isEmpty()) {
            showToast("请输入支付宝实名")
            return
        }
        // The account and real name are passed in that order; the outcome comes back through the
        // event and state flows observed earlier.
        viewModel.dispatch(
            AliPayAction.SetAliPayNum(
                aliPayAccount,
                factName
            )
        )
    }


}
