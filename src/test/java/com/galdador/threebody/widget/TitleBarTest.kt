package com.galdador.threebody.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import app.toolbar.DarkToolbarStyle
import app.toolbar.DefaultToolbarStyle
import com.galdador.threebody.R
import com.galdador.threebody.widget.titlebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        assertTrue(bar.barStyle is DarkToolbarStyle)
        assertEquals("Points", bar.title.toString())
        assertEquals(context.getColor(R.color.color_333333), bar.titleView.currentTextColor)
        assertEquals("Scan", bar.rightView.text.toString())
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
        assertEquals(0xFFFF0000.toInt(), bar.titleView.currentTextColor)
        assertEquals(null, bar.leftView.compoundDrawablesRelative[0])
        assertEquals(View.VISIBLE, bar.lineView.visibility)
    }
}
