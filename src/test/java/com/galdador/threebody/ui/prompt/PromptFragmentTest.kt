/*
 * Hosts PromptFragment alone in a plain AppCompatActivity to test its paging, its refresh and
 * where a tap on an item leads. openPage adds the fragment for one prompt type with commitNow, so
 * its view and list exist once it returns. The tests then wait on the fragment's adapterHelper or
 * on its list.
 */
package com.galdador.threebody.ui.prompt

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.chat.ChatActivity
import com.galdador.threebody.waitUntil
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.vo.PromptVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromptFragmentTest {
    private val server = StubServer.shared

    private fun openPage(type: Int): Pair<AppCompatActivity, PromptFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PromptFragment.newInstance(type)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity to page
    }

    @Test
    fun loadMoreAppendsTheNextPageAndStopsAtTheEndUntilARefresh() {
        // type 1 has 12 prompts: a page of 10, a page of 2, then an empty page
        val (_, page) = openPage(1)
        val helper = page.adapterHelper
        // This is a function, not a value: each call reads the adapter's current items, so the
        // waits see new pages.
        val items = { helper.contentAdapter.items.map { (it as PromptVo).title } }
        // Waiting for NotLoading as well makes sure the first load has finished before the next
        // load-more is asked for.
        waitUntil { items().size == 10 && helper.trailingLoadState is LoadState.NotLoading }
        val first = items()

        helper.trailingLoadStateAdapter!!.invokeLoadMore()
        waitUntil { items().size == 12 && helper.trailingLoadState is LoadState.NotLoading }
        // The first ten titles are unchanged, so the second page was appended rather than swapped
        // in.
        assertEquals(first, items().take(10))
        // A short page of 2 does not end the paging; only the next page, which is empty, does.
        assertEquals(false, helper.trailingLoadState.endOfPaginationReached)

        helper.trailingLoadStateAdapter!!.invokeLoadMore()
        waitUntil { helper.trailingLoadState.endOfPaginationReached }
        assertEquals(12, items().size)

        // a refresh starts again from the first page
        page.refreshIfVisible()
        waitUntil { items().size == 10 }
        assertEquals(first, items())
        // The end flag is cleared again, so paging can resume after a refresh.
        waitUntil { !helper.trailingLoadState.endOfPaginationReached }
    }

    @Test
    fun tapOpensChatWhenLoggedInAndLoginOtherwise() {
        val (activity, page) = openPage(2)
        val list = activity.findViewById<RecyclerView>(R.id.rv_prompt)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView

        // The same item view is tapped twice, and only UserCache.userLoginState changes between
        // the taps. Each nextStartedActivity read takes the intent that the preceding tap started.
        UserCache.userLoginState = false
        first.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        UserCache.userLoginState = true
        first.performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
