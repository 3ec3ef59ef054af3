// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): tracks the soft
// keyboard from the window insets (its height measured with the app's ui.window.DeviceInfoProvider,
// the open threshold from device.quirks.BlackberryQuirk), tells the listeners, scrolls the measured
// content view, and hides the keyboard and the panel when asked.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.view.PanelSwitchLayout
import device.quirks.BlackberryQuirk
import ui.window.DeviceInfoProvider

class PanelSwitchHelper private constructor(builder: Builder) {

    private val window = builder.window
    private val switchLayout = findSwitchLayout(builder.root)
        ?: throw IllegalStateException("PanelSwitchHelper: the root view holds no PanelSwitchLayout")
    private val keyboardStateListeners = builder.keyboardStateListeners.toList()
    private val scrollMeasurers = builder.scrollMeasurers.toList()
    private val logTrack = builder.logTrack
    private val deviceInfoProvider = DeviceInfoProvider(window.context, window)
    private var keyboardShowing = false

    init {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        switchLayout.contentContainer?.editText?.setOnFocusChangeListener { view, hasFocus ->
            builder.editFocusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
        }
        switchLayout.viewTreeObserver.addOnGlobalLayoutListener { trackKeyboard() }
    }

    /** Back closes an open keyboard or panel first: true when it did. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        // Nothing in this stub ever shows the panel container, which starts hidden. The library
        // opens a panel itself when its trigger view is tapped. Here the panel counts as open only
        // if app code has made the container visible.
        val open = keyboardShowing || switchLayout.panelContainer?.visibility == View.VISIBLE
        if (open) resetState()
        return open
    }

    /** Hides the keyboard and the panel. */
    fun resetState() {
        val editText = switchLayout.contentContainer?.editText
        if (editText != null) {
            val imm = window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
        }
        switchLayout.panelContainer?.visibility = View.GONE
        onKeyboard(false, 0)
    }

    private fun trackKeyboard() {
        val insets = ViewCompat.getRootWindowInsets(switchLayout) ?: return
        val info = deviceInfoProvider.getDeviceInfo(useCache = true)
        val navigationBarHeight = if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            info.getNavigationBarHeightFor(deviceInfoProvider.isPortrait, deviceInfoProvider.isLargeScreen)
        } else {
            0
        }
        val height = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - navigationBarHeight).coerceAtLeast(0)
        onKeyboard(height > BlackberryQuirk.getQuirkValue(), height)
    }

    private fun onKeyboard(visible: Boolean, height: Int) {
        if (visible == keyboardShowing) return
        keyboardShowing = visible
        if (logTrack) Log.d(TAG, "keyboard ${if (visible) "shown, height $height" else "hidden"}")
        if (visible) {
            switchLayout.panelContainer?.visibility = View.GONE
            scrollMeasurers.forEach { measurer ->
                switchLayout.findViewById<View>(measurer.getScrollViewId())
                    ?.scrollBy(0, measurer.getScrollDistance(height))
            }
        }
        keyboardStateListeners.forEach { it.onKeyboardChange(visible, height) }
    }

    private fun findSwitchLayout(view: View): PanelSwitchLayout? = when (view) {
        is PanelSwitchLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSwitchLayout(view.getChildAt(it)) }
        else -> null
    }

    class Builder(internal val window: Window, internal val root: View) {
        internal val keyboardStateListeners = ArrayList<OnKeyboardStateListener>()
        internal val editFocusChangeListeners = ArrayList<OnEditFocusChangeListener>()
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurer>()
        internal var logTrack = false

        constructor(activity: Activity) : this(activity.window, activity.window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT))

        fun addKeyboardStateListener(listener: OnKeyboardStateListener) = apply { keyboardStateListeners += listener }

        fun addEditTextFocusChangeListener(listener: OnEditFocusChangeListener) = apply { editFocusChangeListeners += listener }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurer) = apply { scrollMeasurers += measurer }

        fun logTrack(enable: Boolean) = apply { logTrack = enable }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(this)
    }

    private companion object {
        const val TAG = "PanelSwitchHelper"
    }
}
