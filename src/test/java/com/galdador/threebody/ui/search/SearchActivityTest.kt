/*
 * Covers the search screen: a query run from the title bar's right button, the list of matching
 * prompts, the saved keyword chips and clearing them, and the toast when no server answers. The
 * local search() sets the keyword field and taps that button, as a user would.
 */
package com.galdador.threebody.ui.search

import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.waitUntil
import com.galdador.threebody.whileServerIsDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    init {
        StubServer.shared
    }

    @Test
    fun searchSavesTheKeywordShowsOnlyItsPromptsAndTheChipsUpdateAndClear() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        fun search(keyword: String) {
            activity.binding.etKeyword.setText(keyword)
            activity.binding.titleBar.rightView.performClick()
        }

        search("代码")
        waitUntil { activity.promptListAdapter.items.size == 4 }
        // Each of the 4 results holds the keyword in its title or its content.
        assertTrue(activity.promptListAdapter.items.all { (it.title + it.content).contains("代码") })

        search("计划")
        // The second title does not contain the keyword, so it matches through its content.
        waitUntil { activity.promptListAdapter.items.map { it.title } == listOf("旅行计划", "健身安排", "学习计划") }
        // The chips list the newest keyword first.
        assertEquals(listOf("计划", "代码"), activity.keywordAdapter.items.map { it.keyword })

        activity.binding.ivHistoryDelete.performClick()
        waitUntil { activity.keywordAdapter.items.isEmpty() }
    }

    @Test
    fun aSearchThatReachesNoServerSaysSo() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The text is entered while the server still answers; only the tap happens while it is
        // down.
        activity.binding.etKeyword.setText("代码")
        whileServerIsDown {
            activity.binding.titleBar.rightView.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "服务异常，请稍后重试" }
        }
    }
}
