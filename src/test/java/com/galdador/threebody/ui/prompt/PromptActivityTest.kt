/*
 * Checks the prompt list screen: paging of the staggered list when it is scrolled to its end, a
 * tap while logged out, and the toast and footer state when no server answers. The init block
 * reads StubServer.shared only for that read's effect, before any activity is built.
 * whileServerIsDown wraps the part of a test that must meet an unreachable server.
 */
package com.galdador.threebody.ui.prompt

import androidx.recyclerview.widget.ConcatAdapter
import com.galdador.threebody.adapter.PromptStaggeredAdapter
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.waitUntil
import com.galdador.threebody.whileServerIsDown
import com.chad.library.adapter.base.loadState.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PromptActivityTest {
    init {
        StubServer.shared
    }

    @Test
    fun staggeredListLoadsTheNextPageAtItsEndAndATapLoggedOutOpensLogin() {
        UserCache.userLoginState = false
        val activity = Robolectric.buildActivity(PromptActivity::class.java).setup().get()
        val list = activity.binding.rvPrompt
        // The list's adapter is a ConcatAdapter, and single() picks its one
        // PromptStaggeredAdapter, failing if there are none or several.
        val prompts = (list.adapter as ConcatAdapter).adapters.filterIsInstance<PromptStaggeredAdapter>().single()
        waitUntil { prompts.items.size == 10 }

        // Scrolling to the last position of the concatenated list, its footer, is what asks for
        // page two.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { prompts.items.size == 20 }

        // Ids 1 to 20 in order show that page two was appended after page one with no gap or
        // repeat.
        assertEquals((1..20).toList(), prompts.items.map { it.id })
        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLoadThatReachesNoServerSaysSoAndTheFooterOffersARetry() {
        whileServerIsDown {
            val activity = Robolectric.buildActivity(PromptActivity::class.java).setup().get()
            waitUntil { ShadowToast.getTextOfLatestToast() == "服务异常，请稍后重试" }
            // The failed load leaves the trailing state at Error rather than Loading.
            assertTrue(activity.adapterHelper.trailingLoadState is LoadState.Error)
        }
    }
}
