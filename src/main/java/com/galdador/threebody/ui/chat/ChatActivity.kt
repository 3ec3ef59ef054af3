package com.galdador.threebody.ui.chat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadState.leading.LeadingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.adapter.ChatAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityChatBinding
import com.galdador.threebody.extension.applyStatusBarPadding
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeStates
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.chat.viewmodel.ChatEvent
import com.galdador.threebody.ui.chat.viewmodel.ChatViewModel
import com.galdador.threebody.ui.chat.viewmodel.ChatViewState
import com.galdador.threebody.ui.chat.viewmodel.UiEffect
import com.galdador.threebody.utils.ad.AdManager
import com.galdador.threebody.vo.ChatMessageVO
import com.galdador.threebody.vo.PromptVo

class ChatActivity : BaseAppCompatActivity<ActivityChatBinding>(ActivityChatBinding::inflate) {

    companion object {

        /**
         * Stores the prompt under the "prompt" extra, the same key initView reads it back from.
         */
        fun start(context: Context, prompt: PromptVo) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("prompt", prompt)
            context.startActivity(intent)
        }
    }

    private var mPrompt: PromptVo? = null
    private var mPanelSwitchHelper: x0.b? = null

    // 从面板默认滚动距离中扣除的偏移量
    private var mChatItemOffset: Int = 0

    private val mChatViewModel: ChatViewModel by viewModels()

    private val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    private val mChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter(createMessageList())
    }

    private val mLoadStateHelper by lazy(LazyThreadSafetyMode.NONE) {
        com.chad.library.adapter.base.a_2.c_2(mChatAdapter)
            .b(LeadingLoadStateListener())
            .a()
    }

    /**
     * Default back handling is skipped only when the helper exists and its a() returns true; a
     * null helper falls through.
     */
    override fun onBackPressed() {
        if (mPanelSwitchHelper?.a() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Ignores the caller's flags and always passes true for hiding the status bar and for light
     * mode; only the color is forwarded.
     */
    override fun overrideStatusBar(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        super.overrideStatusBar(true, true, color)
    }

    override fun onStart() {
        super.onStart()
        // The helper is built once and reused on later onStart calls, but it is re-attached to the
        // list on every start.
        if (mPanelSwitchHelper == null) {
            mPanelSwitchHelper =
                x0.b.a_2(this)
                    // 设置键盘监听
                    .c(KeyboardStateListener())
                    .b(FocusChangeListener())
                    // 添加ScrollMeasurer，以便对滚动调整，做出自定义修改
                    .a(object : a1.a_2 {

                        // Example: a default distance of 300 with an offset of 0 stays 300.
                        override fun a(defaultScrollDistance: Int): Int {
                            return defaultScrollDistance - mChatItemOffset
                        }

                        override fun b(): Int {
                            return R.id.rv_chat
                        }
                    })
                    .s(false)
                    .e()
        }
        // Non-null here because the branch above assigns it when missing.
        binding.rvChat.setPanelSwitchHelper(mPanelSwitchHelper!!)
    }

    override fun initView() {
        val extras = intent.extras
        // If the extra is absent, mPrompt and the title stay null.
        mPrompt = extras?.getParcelable("prompt")
        binding.titleBar.title = mPrompt?.title
        binding.titleBar.applyStatusBarPadding(this)
        // Keeps a short conversation pinned to the bottom of the list.
        mLayoutManager.stackFromEnd = true
        binding.rvChat.layoutManager = mLayoutManager
    }

    override fun initData() {
        // The list gets the wrapper from mLoadStateHelper, not mChatAdapter directly.
        binding.rvChat.adapter = mLoadStateHelper.a()
    }

    override fun initViewEvents() {
        binding.titleBar.setOnBackClick { finish() }
        binding.titleBar.setOnRightClick {
            AdManager.instance.showCsjRewardVideo(this)
        }
        // Input is trimmed, so whitespace-only text shows the toast and sends nothing.
        binding.btnSend.setOnClickListener { view ->
            val content = binding.etMessage.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入要咨询的问题")
                return@setOnClickListener
            }

            mChatViewModel.dispatch(ChatEvent.SendMessage(content))
            // Appends the user's bubble locally at once; requires a cached userId or this throws.
            mChatAdapter.d(ChatMessageVO(1, UserCache.instance.userId!!, content, "", "user"))
            binding.etMessage.setText("")
            // Posted so the scroll runs after the new item is added.
            scheduleScrollToBottom()
        }

        mChatViewModel.events.observeEvents(this) { effect ->
            when (effect) {
                is UiEffect.ShowToast -> showToast(effect.msg)
                is UiEffect.ShowLoadingDialog -> showLoading()
                is UiEffect.DismissLoadingDialog -> dismissLoading()
            }
        }
        // 获取次数
        mChatViewModel.dispatch(ChatEvent.ChatTimes)
    }

    override fun initViewStates() {
        mChatViewModel.state.observeStates(this, ChatViewState::times) { times ->
            times?.let {
                binding.titleBar.setRightText("剩余次数:$it")
            }
        }
        mChatViewModel.state.observeStates(this, ChatViewState::message) { message ->
            message?.let {
                mChatAdapter.d(it)
                scheduleScrollToBottom()
            }
        }

        // The event's payload is ignored; any reward refreshes the remaining count.
        LiveEventBus.get("reward_arrived", Int::class.java).observe(this) {
            mChatViewModel.dispatch(ChatEvent.ChatTimes)
        }
    }

    private fun createMessageList(): ArrayList<ChatMessageVO> {
        return arrayListOf()
    }

    private fun scheduleScrollToBottom() {
        binding.root.post {
            scrollToLastItem()
        }
    }

    private fun scrollToLastItem() {
        mLayoutManager.scrollToPosition(mChatAdapter.itemCount - 1)
    }

    private class KeyboardStateListener : b1.b {
        override fun e(isShow: Boolean, keyboardHeight: Int) {
        }
    }

    private class FocusChangeListener : b1.a_2 {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
        }
    }

    private class LeadingLoadStateListener : LeadingLoadStateAdapter.a_2 {
        override fun a(): Boolean {
            return true
        }

        override fun b() {
        }
    }
}
