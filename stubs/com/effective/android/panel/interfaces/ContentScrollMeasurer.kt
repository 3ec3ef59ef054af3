// Stand-in for PanelSwitchHelper's ContentScrollMeasurer (com.effective.android.panel, not served).
package com.effective.android.panel.interfaces

/**
 * How far the view with the given id scrolls when the keyboard or a panel opens: the default
 * distance is the keyboard's height.
 */
interface ContentScrollMeasurer {
    fun getScrollDistance(defaultDistance: Int): Int

    fun getScrollViewId(): Int
}
