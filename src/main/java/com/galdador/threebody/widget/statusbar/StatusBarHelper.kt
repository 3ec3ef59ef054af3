/*
 * A single entry point for status bar styling that forwards colour and dark-mode calls to
 * StatusBarImpl and icon-mode calls to StatusBarMarshmallow.
 */
package com.galdador.threebody.widget.statusbar

import android.app.Activity
import utils.ColorUtil

/**
 * 沉浸式状态栏 算一个独立的部分
 *
 */
object StatusBarHelper {

    fun setStatusBarStyle(activity: Activity, statusBarStyle: Int) {
        StatusBarImpl.setStatusBarColor(activity, statusBarStyle)
    }

    fun setStatusBarStyleWithAlpha(activity: Activity, statusBarColor: Int, statusBarAlpha: Int) {
        setStatusBarStyle(activity, ColorUtil.applyAlpha(statusBarColor, statusBarAlpha))
    }

    fun restoreStatusBar(activity: Activity) {
        StatusBarMarshmallow.resetLightStatusBar(activity)
    }

    fun setDarkStatusBar(activity: Activity){
        // This turns light-status-bar mode on, and that mode is the one that draws dark icons,
        // matching this method's name.
        StatusBarMarshmallow.setLightStatusBar(activity)
    }

    fun setStatusBarDarkMode(activity: Activity,useDarkStatusBar : Boolean) {
        StatusBarImpl.setStatusBarDarkMode(activity, useDarkStatusBar)
    }

}
