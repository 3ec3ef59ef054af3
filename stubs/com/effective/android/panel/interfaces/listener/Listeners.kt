// Stand-in for PanelSwitchHelper's listeners (com.effective.android.panel, not served).
package com.effective.android.panel.interfaces.listener

import android.view.View

interface OnKeyboardStateListener {
    fun onKeyboardChange(visible: Boolean, height: Int)
}

interface OnEditFocusChangeListener {
    fun onFocusChange(view: View, hasFocus: Boolean)
}
