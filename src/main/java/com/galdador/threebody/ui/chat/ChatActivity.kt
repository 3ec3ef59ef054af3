/*
 * Runs a chat screen where typed questions and incoming replies are appended to one list adapter,
 * each append followed by a posted scroll to the last item. A send adds the user's bubble locally,
 * then dispatches SendMessage to ChatViewModel, and replies come back as ReceiveMessage effects.
 * The remaining count comes from the view state's times field and shows in the title bar. It is
 * requested at startup and again on each "reward_arrived" bus event. PanelSwitchHelper coordinates
 * the keyboard and panel with the list's scrolling and can consume back presses.
 */
package com.galdador.threebody.ui.chat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.leading.LeadingLoadStateAdapter
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.adapter.ChatAdapter
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityChatBinding
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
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
         * initView reads the prompt back with getParcelable under the same "prompt" key, so both
         * sides must use that key.
         */
        fun start(context: Context, prompt: PromptVo) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("prompt", prompt)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the activity is started without the extra; the title is then set to null.
     */
    private var mPrompt: PromptVo? = null
    /**
     * Null until the first onStart, which is why onBackPressed guards it.
     */
    private var mPanelSwitchHelper: PanelSwitchHelper? = null

    // 从面板默认滚动距离中扣除的偏移量
    private var mChatItemOffset: Int = 0

    private val mChatViewModel: ChatViewModel by viewModels()

    private val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    /**
     * NONE skips locking; the adapter starts from an empty list and is created on first use.
     */
    private val mChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter(createMessageList())
    }

    /**
     * Puts a leading load-state item ahead of the chat items; the RecyclerView gets the helper's
     * combined adapter, not mChatAdapter itself.
     */
    private val mLoadStateHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(mChatAdapter)
            .setLeadingLoadStateAdapter(LeadingLoadStateListener())
            .build()
    }

    /**
     * Default back handling is skipped only when the helper exists and closed the keyboard or panel;
     * a null helper falls through.
     */
    override fun onBackPressed() {
        if (mPanelSwitchHelper?.hookSystemBackByPanelSwitcher() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun overrideStatusBar(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        // Ignores the requested hide and light-mode flags, always passing true for both, and keeps
        // only the color.
        super.overrideStatusBar(true, true, color)
    }

    override fun onStart() {
        super.onStart()
        // Builds the helper once, so repeated onStart calls after backgrounding reuse it; it is
        // still re-bound to the list on every start.
        if (mPanelSwitchHelper == null) {
            mPanelSwitchHelper =
                PanelSwitchHelper.Builder(this)
                    // 设置键盘监听
                    .addKeyboardStateListener(KeyboardStateListener())
                    .addEditTextFocusChangeListener(FocusChangeListener())
                    // 添加ScrollMeasurer，以便对滚动调整，做出自定义修改
                    .addContentScrollMeasurer(object : ContentScrollMeasurer {

                        // With the offset at 0, a default distance of 300 returns 300 unchanged.
                        override fun getScrollDistance(defaultDistance: Int): Int {
                            return defaultDistance - mChatItemOffset
                        }

                        override fun getScrollViewId(): Int {
                            return R.id.rv_chat
                        }
                    })
                    .logTrack(false)
                    .build()
        }
        // The `!!` cannot fail here because the block above assigned the helper if it was null.
        binding.rvChat.setPanelSwitchHelper(mPanelSwitchHelper!!)
    }

    override fun initView() {
        val extras = intent.extras
        mPrompt = extras?.getParcelable("prompt")
        binding.titleBar.title = mPrompt?.title
        binding.titleBar.setupTitleBar(this)
        // Fills the list from the bottom, so a short conversation sits against the input area.
        mLayoutManager.stackFromEnd = true
        binding.rvChat.layoutManager = mLayoutManager
    }

    override fun initData() {
        binding.rvChat.adapter = mLoadStateHelper.adapter
    }

    override fun initViewEvents() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.titleBar.setOnRightClickListener {
            // Showing the reward video is separate from the count refresh, which happens only when
            // a "reward_arrived" event is observed.
            AdManager.showCsjRewardVideo(this)
        }
        binding.btnSend.setOnClickListener { view ->
            val content = binding.etMessage.text.toString().trim()
            // Input of only spaces trims to "" and is rejected with a toast, so nothing is added
            // or sent.
            if (content.isEmpty()) {
                showToast("请输入要咨询的问题")
                return@setOnClickListener
            }

            // Appends the user's bubble locally at once, before the send: a fast reply can arrive
            // while the send is dispatched.
            mChatAdapter.add(ChatMessageVO(1, UserCache.userId, content, "", "user"))
            mChatViewModel.dispatch(ChatEvent.SendMessage(content))
            // Clearing is safe at this point because content was already captured.
            binding.etMessage.setText("")
            scheduleScrollToBottom()
        }

        mChatViewModel.events.observeEvents(this) { effect ->
            when (effect) {
                is UiEffect.ShowToast -> showToast(effect.msg)
                is UiEffect.ShowLoadingDialog -> showLoading()
                is UiEffect.DismissLoadingDialog -> dismissLoading()
                is UiEffect.ReceiveMessage -> {
                    mChatAdapter.add(effect.message)
                    scheduleScrollToBottom()
                }
            }
        }
        // 获取次数
        mChatViewModel.dispatch(ChatEvent.ChatTimes)
    }

    override fun initViewStates() {
        // A null times leaves the previous right-text in place; for example, a times of 5 shows
        // "剩余次数:5".
        mChatViewModel.state.observeState(this, ChatViewState::times) { times ->
            times?.let {
                binding.titleBar.setRightText("剩余次数:$it")
            }
        }

        // The Int payload is ignored; any arrival just re-requests the count. The observer is tied
        // to this activity's lifecycle.
        LiveEventBus.get("reward_arrived", Int::class.java).observe(this) {
            mChatViewModel.dispatch(ChatEvent.ChatTimes)
        }
    }

    private fun createMessageList(): ArrayList<ChatMessageVO> {
        return arrayListOf()
    }

    private fun scheduleScrollToBottom() {
        // Posting defers the scroll until after the adapter change is processed, so the new item
        // is counted.
        binding.root.post {
            scrollToLastItem()
        }
    }

    private fun scrollToLastItem() {
        // Callers run only after an add, so itemCount is at least 1; with 3 messages this scrolls
        // to position 2.
        mLayoutManager.scrollToPosition(mChatAdapter.itemCount - 1)
    }

    /**
     * Registered with the panel helper, but its callback does nothing.
     */
    private class KeyboardStateListener : OnKeyboardStateListener {
        override fun onKeyboardChange(visible: Boolean, height: Int) {
        }
    }

    /**
     * Registered as the edit focus listener, and its callback is empty.
     */
    private class FocusChangeListener : OnEditFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
        }
    }

    private class LeadingLoadStateListener : LeadingLoadStateAdapter.OnLeadingListener {
        /**
         * Always allows leading loads, but onLoad does nothing, so no earlier messages are
         * fetched.
         */
        override fun isAllowLoading(): Boolean {
            return true
        }

        override fun onLoad() {
        }
    }
}
