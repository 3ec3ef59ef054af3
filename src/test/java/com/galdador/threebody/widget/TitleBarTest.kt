/*
 * Builds TitleBar from hand-made attribute sets on a context themed with AppTheme. It checks which
 * values come from the attributes and which come from the toolbar style that barStyle picks. It
 * also checks the top padding that setupTitleBar adds for the status bar. The third test builds a
 * real Activity so the bar sits in a window.
 */
package com.galdador.threebody.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import app.toolbar.DarkToolbarStyle
import app.toolbar.DefaultToolbarStyle
import com.galdador.threebody.R
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.extension.getStatusBarHeight
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.widget.titlebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitleBarTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun readsAttributesOverTheChosenStyle() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.barStyle, "night")
            .addAttribute(R.attr.title, "Points")
            .addAttribute(R.attr.rightTitle, "Scan")
            .addAttribute(R.attr.lineVisible, "false")
            .build()
        val bar = TitleBar(context, attrs)

        // night selects DarkToolbarStyle, and since no title color is given, the title's text
        // color comes from that style.
        assertTrue(bar.barStyle is DarkToolbarStyle)
        assertEquals("Points", bar.title.toString())
        assertEquals(context.getColor(R.color.color_333333), bar.titleView.currentTextColor)
        assertEquals("Scan", bar.rightView.text.toString())
        // No backButton attribute is set, so the style's back icon stays at the start.
        assertNotNull("back icon from the style", bar.leftView.compoundDrawablesRelative[0])
        assertEquals(View.GONE, bar.lineView.visibility)

        var clicks = 0
        bar.setOnLeftClickListener { clicks++ }
        bar.leftView.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun withoutBarStyleUsesTheDefaultStyleAndObeysBackButton() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.backButton, "false")
            .addAttribute(R.attr.titleColor, "#ff0000")
            .build()
        val bar = TitleBar(context, attrs)

        assertTrue(bar.barStyle is DefaultToolbarStyle)
        // The #ff0000 value is parsed as opaque, so alpha FF is expected, and it overrides the
        // default style's title color.
        assertEquals(0xFFFF0000.toInt(), bar.titleView.currentTextColor)
        // backButton false leaves no start drawable.
        assertEquals(null, bar.leftView.compoundDrawablesRelative[0])
        assertEquals(View.VISIBLE, bar.lineView.visibility)
    }

    @Test
    fun setupTitleBarPadsBelowTheStatusBarScaledOnNotchedScreens() {
        val app = RuntimeEnvironment.getApplication()
        ContextProvider.init(app)
        // an OPPO notch: the status bar height is scaled by 1.3
        shadowOf(app.packageManager).setSystemFeature("com.oppo.feature.screen.heteromorphism", true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val bar = TitleBar(activity)
        activity.setContentView(bar)

        bar.setupTitleBar(activity)
        // The padding is read only after the main looper has run what was queued.
        shadowOf(Looper.getMainLooper()).idle()

        // A height of 0 would let the next check pass trivially, since 0 × 1.3 is 0.
        assertTrue(getStatusBarHeight() > 0)
        // The scaled height is truncated: a height of 63 gives 81.9, so 81.
        assertEquals((getStatusBarHeight() * 1.3f).toInt(), bar.paddingTop)
    }
}
