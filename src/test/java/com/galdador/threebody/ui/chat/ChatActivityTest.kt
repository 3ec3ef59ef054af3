/*
 * Drives a Robolectric ChatActivity for a logged-in user against the shared StubServer and checks
 * the remaining-chat counter in the title bar's right view. The test sends CHAT_ALLOWANCE
 * messages. Each one must add the user's message and a reply, and lower the counter by one. One
 * more send then adds only the user's message and raises the used-up toast. Last, the test
 * initialises ads and taps the counter so that a rewarded video brings it back to one.
 */
package com.galdador.threebody.ui.chat

import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import com.galdador.threebody.adapter.ChatAdapter
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.loginAs
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.utils.ad.AdManager
import com.galdador.threebody.waitUntil
import com.galdador.threebody.vo.PromptTypeVO
import com.galdador.threebody.vo.PromptVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * The field is never read here; only creating it touches StubServer.shared.
     */
    private val server = StubServer.shared

    @Test
    fun chatShowsTheCountEachMessageAndItsReplyRefusesWithNoChatsLeftAndAVideoAddsOne() {
        loginAs("13800000008")
        val prompt = PromptVo(1, "周报助手", "", "", PromptTypeVO(1, "写作"))
        val intent = Intent(ContextProvider.context, ChatActivity::class.java).putExtra("prompt", prompt)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val titleBar = activity.binding.titleBar
        // rvChat holds a ConcatAdapter, and single() fails the test unless exactly one of its
        // parts is a ChatAdapter, whose items are the chat messages.
        val messages = (activity.binding.rvChat.adapter as ConcatAdapter).adapters.filterIsInstance<ChatAdapter>().single()
        assertEquals("周报助手", titleBar.title)
        waitUntil { titleBar.rightView.text == "剩余次数:${StubServer.CHAT_ALLOWANCE}" }

        fun send(text: String) {
            activity.binding.etMessage.setText(text)
            activity.binding.btnSend.performClick()
        }
        repeat(StubServer.CHAT_ALLOWANCE) { sent ->
            send("写一份周报")
            // After send number sent+1 the list must hold a message and a reply for each send,
            // e.g. 4 items after the second, and the counter must read CHAT_ALLOWANCE minus the
            // sends so far.
            waitUntil { messages.items.size == 2 * (sent + 1) && titleBar.rightView.text == "剩余次数:${StubServer.CHAT_ALLOWANCE - sent - 1}" }
            // isRight is true for the user's message and false for the reply, so the pair must
            // arrive in that order.
            assertEquals(listOf(true, false), messages.items.takeLast(2).map { it.isRight() })
            assertEquals(true, messages.items.last().message.contains("写一份周报"))
        }

        send("还有次数吗")
        waitUntil { ShadowToast.getTextOfLatestToast() == "聊天次数已用完，看视频可获得次数" }
        // The refused send still appends the user's own message but no reply, hence one item
        // beyond two per allowed chat.
        assertEquals(2 * StubServer.CHAT_ALLOWANCE + 1, messages.items.size)

        // a tap on the count plays a CSJ rewarded video; its reward reaches the server first
        AdManager.initAd(ContextProvider.context, true)
        titleBar.rightView.performClick()
        // The counter reads 1 because the whole allowance was spent before the video added one.
        waitUntil { titleBar.rightView.text == "剩余次数:1" }
    }
}
