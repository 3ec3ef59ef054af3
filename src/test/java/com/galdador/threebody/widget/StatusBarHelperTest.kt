/*
 * Applies the two StatusBarHelper calls to a plain Activity and then checks the window. It expects
 * a transparent status bar, content laid out under the bar, and the light-status-bar flag, which
 * draws dark icons. Config gives the test a bare Application rather than the one the manifest
 * names.
 */
package com.galdador.threebody.widget

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import com.galdador.threebody.widget.statusbar.StatusBarHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusBarHelperTest {

    @Test
    fun hiddenStatusBarKeepsTheContentUnderItWithDarkIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // what BaseAppCompatActivity does for every page
        StatusBarHelper.setStatusBarDarkMode(activity, true)
        StatusBarHelper.setDarkStatusBar(activity)

        val flags = activity.window.decorView.systemUiVisibility
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        // Infix and binds tighter than !=, so this reads (flags and FLAG) != 0.
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }
}
