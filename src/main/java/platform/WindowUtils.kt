/*
 * Reads orientation, system-UI flags and screen or window heights, all in pixels. The flag checks
 * accept either the window layout flag or the matching deprecated system-UI visibility flag on the
 * decor view. The heights come from one of three sources: the decor view's visible display frame
 * (visibleFrame), the real or resource display metrics, or framework dimens looked up by name.
 */
package platform

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Window and screen measurements, in pixels.
 */
object WindowUtils {

    /**
     * Any orientation other than landscape, including ORIENTATION_UNDEFINED, counts as portrait.
     */
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /**
     * 沉浸式：内容延伸到状态栏下（基类页面隐藏了状态栏）
     */
    @Suppress("DEPRECATION")
    fun isImmersive(context: Context, window: Window): Boolean =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 ||
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0

    /**
     * This is true when either the window flag FLAG_FULLSCREEN or the decor view's
     * SYSTEM_UI_FLAG_FULLSCREEN is set.
     */
    @Suppress("DEPRECATION")
    fun isFullscreen(window: Window): Boolean =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 ||
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

    /**
     * 导航栏高度，导航栏被隐藏时为 0
     */
    @Suppress("DEPRECATION")
    fun getNavigationBarHeight(context: Context, window: Window): Int =
        if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0) 0
        else systemDimen(context, "navigation_bar_height")

    /**
     * This is the top edge of the visible frame, so it is 0 when nothing covers the top of the
     * window.
     */
    fun getStatusBarHeight(window: Window): Int = visibleFrame(window).top

    /**
     * 内容区域的顶部：状态栏加上标题栏（ActionBar）的高度
     */
    fun getToolbarHeight(window: Window): Int =
        window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)?.top ?: 0

    /**
     * getRealMetrics reports the whole display, including the areas the system bars take.
     */
    @Suppress("DEPRECATION")
    fun getScreenHeight(window: Window): Int =
        DisplayMetrics().also { window.windowManager.defaultDisplay.getRealMetrics(it) }.heightPixels

    /**
     * This is the visible frame's height: the window area left after the status bar, navigation
     * bar and other system decor.
     */
    fun getScreenWithoutSystemUiHeight(window: Window): Int = visibleFrame(window).height()

    /**
     * This uses the app's resource DisplayMetrics, not the real metrics read by getScreenHeight.
     */
    fun getScreenWithoutNavigationHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    private fun visibleFrame(window: Window) = Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }

    /**
     * getIdentifier returns 0 when the framework has no dimen of that name, and this method then
     * gives 0.
     */
    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
