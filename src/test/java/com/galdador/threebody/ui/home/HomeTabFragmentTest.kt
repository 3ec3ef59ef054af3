/*
 * Hosts HomeTabFragment in a plain AppCompatActivity against the shared StubServer and checks
 * three things it loads. An update dialog's download must be passed to a package installer. A
 * banner click must open WebViewActivity with that banner's url. Each prompt type must get one tab
 * and one PromptFragment page. openHome records every activity controller in opened so that
 * closeHome can pause, stop and destroy them after each test.
 */
package com.galdador.threebody.ui.home

import com.galdador.threebody.waitUntil
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galdador.threebody.R
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.prompt.PromptFragment
import com.galdador.threebody.ui.web.WebViewActivity
import com.galdador.threebody.vo.PromptVo
import com.galdador.threebody.widget.dialog.AppUpdateDialog
import com.youth.banner.Banner
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTabFragmentTest {
    private val server = StubServer.shared
    /**
     * Every controller openHome builds, kept so closeHome can tear each one down after the test.
     */
    private val opened = mutableListOf<ActivityController<AppCompatActivity>>()

    @After
    fun closeHome() {
        // ends the fragments' subscriptions to the app-wide event bus
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun openHome(): Pair<AppCompatActivity, HomeTabFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
        val home = HomeTabFragment()
        // commitNow makes the fragment's views exist before the tests look them up through the
        // activity.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    @Test
    fun newerVersionShowsTheUpdateDialogWhoseDownloadIsHandedToTheInstaller() {
        // FileProvider keeps its roots in a static cache, made from the data dir of whichever test used it first
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // Registers an activity with an ACTION_VIEW filter for the apk MIME type, so an install
        // intent of that type resolves in Robolectric's package manager.
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addActivityIfNotPresent(installer)
        packageManager.addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataType("application/vnd.android.package-archive")
        })
        val (activity, _) = openHome()
        // The dialog appears only after the version check returns, so the test waits for it among
        // the fragments.
        waitUntil { activity.supportFragmentManager.fragments.any { it is AppUpdateDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is AppUpdateDialog } as AppUpdateDialog

        // tv_progress is the view clicked to start the download.
        dialog.requireDialog().findViewById<View>(R.id.tv_progress).performClick()

        var install: Intent? = null
        // Assigns inside the condition so the wait ends on the first started activity and keeps
        // its intent for the asserts below.
        waitUntil { install = shadowOf(activity).nextStartedActivity; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The file name is taken from the last path segment of the intent's uri and looked up in
        // filesDir's download folder; a non-empty file shows the download was written before the
        // install intent.
        val apk = File(activity.filesDir, "download/" + install!!.data!!.lastPathSegment)
        assertTrue(apk.length() > 0)
    }

    @Test
    fun bannerClickOpensItsPageInTheWebView() {
        // Fetches the banners straight from the server first, so the test knows the expected list
        // and urls.
        val banners = runBlocking { ApiService.service.getBanners() }.data!!.list
        val (activity, _) = openHome()
        val banner = activity.findViewById<Banner<*, *>>(R.id.topBanners)
        // The first child of ViewPager2 is its internal RecyclerView, whose view holders are the
        // banner pages.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // realCount counts banner items without loop copies; both conditions together mean the
        // data is bound and at least one page is laid out.
        waitUntil { banner.realCount == banners.size && pages.childCount > 0 }

        val current = banner.viewPager2.currentItem
        // getRealPosition with loop on maps the pager position, which includes an extra page at
        // each end, back to an index in banners; e.g. with 3 banners, position 1 is banner 0.
        val shown = banners[BannerUtils.getRealPosition(true, current, banners.size)]
        pages.findViewHolderForAdapterPosition(current)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val extras = started.extras!!
        // Any extra whose value equals the banner's url passes, whatever its key.
        assertTrue(extras.keySet().any { extras.get(it) == shown.url })
    }

    @Test
    fun eachTypeBecomesATabWithAPageListingItsOwnPrompts() {
        val (activity, home) = openHome()
        val indicator = activity.findViewById<View>(R.id.magicIndicator)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The prompt type names the server is expected to return; each must become exactly one
        // tab.
        val types = listOf("写作", "编程", "生活")
        // Waits for one PromptFragment per type, each with a non-empty list, so the checks below
        // see loaded data.
        waitUntil {
            home.childFragmentManager.fragments.filterIsInstance<PromptFragment>().size == types.size &&
                home.childFragmentManager.fragments.filterIsInstance<PromptFragment>()
                    .all { it.adapterHelper.contentAdapter.items.isNotEmpty() }
        }

        types.forEach { name ->
            val tabs = ArrayList<View>()
            // Finds views by text or content description inside magicIndicator; exactly one match
            // per name means no tab is missing or doubled.
            indicator.findViewsWithText(tabs, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            assertEquals(name, 1, tabs.size)
        }
        // The pager is expected to start on index 1, the second page.
        assertEquals(1, pager.currentItem)
        home.childFragmentManager.fragments.filterIsInstance<PromptFragment>().forEach { page ->
            val type = page.requireArguments().getInt("prompt_type")
            val items = page.adapterHelper.contentAdapter.items.map { it as PromptVo }
            assertTrue(items.all { it.typeInfo.id == type })
        }
    }
}
