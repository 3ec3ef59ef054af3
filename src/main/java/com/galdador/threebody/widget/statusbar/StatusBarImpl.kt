package com.galdador.threebody.widget.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and immersion through the window (API 21+).
 */
object StatusBarImpl {

    private const val LAYOUT_UNDER_STATUS_BAR =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * true: the content is laid out under a transparent status bar (the pages then pad their title
     * bar); false: the content starts below the status bar again.
     */
    fun setStatusBarDarkMode(activity: Activity, useDarkStatusBar: Boolean) {
        val decorView = activity.window.decorView
        if (useDarkStatusBar) {
            setStatusBarColor(activity, Color.TRANSPARENT)
            decorView.systemUiVisibility = decorView.systemUiVisibility or LAYOUT_UNDER_STATUS_BAR
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility and LAYOUT_UNDER_STATUS_BAR.inv()
        }
    }
}
