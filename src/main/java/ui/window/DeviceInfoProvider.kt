/*
 * Measures window and screen heights through WindowUtils and keeps the latest measurement
 * separately for portrait and landscape. Each getDeviceInfo call first refreshes the orientation,
 * immersive and fullscreen flags. It then returns the cached snapshot for the current orientation,
 * but only when useCache is true and a snapshot exists. Otherwise it measures again and replaces
 * that orientation's cache. isLargeScreen is computed once, at construction, and never refreshed.
 */
package ui.window

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import platform.WindowUtils

class DeviceInfoProvider constructor(private val context: Context, val window: Window) {
    private var portraitCache: DeviceInfo? = null
    private var landscapeCache: DeviceInfo? = null
    val isLargeScreen =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    var isPortrait: Boolean = WindowUtils.isPortrait(context)
        private set
    var isImmersive = WindowUtils.isImmersive(context, window)
        private set
    var isFullscreen = WindowUtils.isFullscreen(window)
        private set

    /**
     * 获取窗口信息, useCache 为 true 时返回当前横竖屏下已缓存的信息
     */
    fun getDeviceInfo(useCache: Boolean = false): DeviceInfo {
        // The flags are refreshed even on a cache hit, so they can describe the current window
        // while the returned snapshot is older.
        isPortrait = WindowUtils.isPortrait(context)
        isImmersive = WindowUtils.isImmersive(context, window)
        isFullscreen = WindowUtils.isFullscreen(window)
        val isCurrentPortrait = isPortrait
        // On the first call for an orientation the cache is null, so the code measures even when
        // useCache is true.
        if (useCache) {
            val deviceInfo = if (isCurrentPortrait) portraitCache else landscapeCache
            if (deviceInfo != null) {
                return deviceInfo
            }
        }
        val navigationBarHeight =
                WindowUtils.getNavigationBarHeight(context, window)
        val statusBarHeight = WindowUtils.getStatusBarHeight(window)
        var toolBarHeight = WindowUtils.getToolbarHeight(window)
        if (toolBarHeight == statusBarHeight)
            // toolBarHeight 与 statusBarHeight 相等时置为 0
            toolBarHeight = 0
        val screenHeight = WindowUtils.getScreenHeight(window)
        val screenWithoutSystemUiHeight = WindowUtils.getScreenWithoutSystemUiHeight(window)
        val screenWithoutNavigationHeight = WindowUtils.getScreenWithoutNavigationHeight(context)
        val deviceInfo = DeviceInfo(
            window, isCurrentPortrait, statusBarHeight,
            navigationBarHeight, toolBarHeight, screenHeight, screenWithoutSystemUiHeight,
            screenWithoutNavigationHeight
        )
        if (isCurrentPortrait) {
            // Only the latest snapshot is kept per orientation, so any uncached call discards the
            // earlier one.
            portraitCache = deviceInfo
        } else {
            landscapeCache = deviceInfo
        }
        return deviceInfo
    }
}
