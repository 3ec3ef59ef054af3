// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel, not served): a
// vertical layout of the content container over the panel container.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.effective.android.panel.view.content.RelativeContentContainer
import com.effective.android.panel.view.panel.PanelContainer

class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    val contentContainer: RelativeContentContainer?
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RelativeContentContainer>().firstOrNull()

    val panelContainer: PanelContainer?
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelContainer>().firstOrNull()
}
