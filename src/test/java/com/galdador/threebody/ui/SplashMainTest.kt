/*
 * Tests the path from SplashActivity to MainActivity: the privacy dialog on first launch, the
 * effect of agreeing or declining, the timed splash on later launches, tab selection by intent
 * extra and by bar tap, and exit on a double back press. Time passes only when the main looper is
 * idled. Activity starts are read from the application shadow. Every controller built is kept in
 * opened so that @After can close the activities still alive.
 */
package com.galdador.threebody.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.startup.StartupLauncher
import com.galdador.threebody.R
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.splash.SplashActivity
import com.galdador.threebody.widget.dialog.AppPrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashMainTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup() runs. A null intent lets Robolectric build a
     * default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    @Before
    fun server() {
        // Reading StubServer.shared before each test brings the server up.
        StubServer.shared
    }

    /** Activities left alive would go on receiving the app-wide events of later tests. */
    @After
    fun close() = opened.filterNot { it.get().isDestroyed }.forEach { it.close() }

    /**
     * Advances the main looper's clock by ms and runs everything posted up to that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks for the dialog among the activity's fragments; the result is null when it is not
     * shown.
     */
    private fun privacyDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AppPrivacyDialog>().firstOrNull()

    @Test
    fun firstLaunchAgreeOpensMainOnHomeWithThreeTabs() {
        val splash = open(SplashActivity::class.java).get()
        // 600 ms lets the splash add the dialog; no activity may start before the user answers it.
        idle(600)
        val dialog = privacyDialog(splash)!!
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // tv_privacy_y agrees to the terms. The 100 ms idle lets the resulting start happen.
        dialog.requireDialog().findViewById<android.view.View>(R.id.tv_privacy_y).performClick()
        idle(100)

        assertTrue(StartupLauncher.isPrivacyAgreed(app))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = open(MainActivity::class.java, next).get()
        // The bottom bar must hold three tabs, and the pager must start on Home.
        assertEquals(3, main.binding.lottieBottomBar.childCount)
        assertEquals(HomePageTabType.Home.ordinal, main.binding.vpTabs.currentItem)
    }

    @Test
    fun declineEndsTheAppAndDestructionOpensNothing() {
        val controller = open(SplashActivity::class.java)
        idle(600)
        // tv_privacy_n declines the terms, which must finish the splash at once.
        privacyDialog(controller.get())!!.requireDialog().findViewById<android.view.View>(R.id.tv_privacy_n).performClick()
        assertTrue(controller.get().isFinishing)
        // Destroying the activity and then idling shows that teardown queues no start and the
        // privacy flag stays unset.
        controller.destroy()
        idle(100)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFalse(StartupLauncher.isPrivacyAgreed(app))
    }

    @Test
    fun laterLaunchGoesThroughTheSplashAdToMain() {
        // With privacy already agreed no dialog appears. The extra 7000 ms lets the splash run its
        // course and start MainActivity.
        StartupLauncher.setPrivacyAgreed(app, true)
        val splash = open(SplashActivity::class.java).get()
        idle(600)
        assertEquals(null, privacyDialog(splash))
        idle(7000)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabExtraSelectsTheTabAlsoOnNewIntent() {
        val controller = open(MainActivity::class.java, MainActivity.createIntent(app, HomePageTabType.Find))
        assertEquals(HomePageTabType.Find.ordinal, controller.get().binding.vpTabs.currentItem)
        // The extra carries a tab name. "Mine" selects Mine, and a name with no matching tab falls
        // back to Home.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.INTENT_PARAM_TAB_NAME, "Mine"))
        assertEquals(HomePageTabType.Mine.ordinal, controller.get().binding.vpTabs.currentItem)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.INTENT_PARAM_TAB_NAME, "nowhere"))
        assertEquals(HomePageTabType.Home.ordinal, controller.get().binding.vpTabs.currentItem)
        // a tap on the bar turns the pager
        controller.get().binding.lottieBottomBar.getChildAt(1).performClick()
        assertEquals(HomePageTabType.Find.ordinal, controller.get().binding.vpTabs.currentItem)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        // No time passes between the two presses, so they fall well inside two seconds. The first
        // press alone must not finish the activity.
        val main = open(MainActivity::class.java).get()
        @Suppress("DEPRECATION")
        main.onBackPressed()
        assertFalse(main.isFinishing)
        @Suppress("DEPRECATION")
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
