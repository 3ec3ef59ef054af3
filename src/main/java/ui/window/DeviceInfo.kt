/*
 * Holds one snapshot of window heights. getNavigationBarHeightFor returns the bar height when
 * either flag is true, and 0 only when both are false.
 */
package ui.window

import android.view.Window

data class DeviceInfo(
    private val window: Window,
    private val isPortrait: Boolean,
    val statusBarH: Int,
    val navigationBarH: Int,
    val toolbarH: Int,
    val screenH: Int,
    val screenWithoutSystemUiH: Int,
    val screenWithoutNavigationH: Int
) {
    fun getNavigationBarHeightFor(hasNavigationBar: Boolean, hideNavigationBar: Boolean) = when {
        hasNavigationBar -> navigationBarH
        hideNavigationBar -> navigationBarH
        else -> 0
    }
}
