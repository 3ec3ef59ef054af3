/*
 * A RecyclerView with a vertical linear layout that asks an attached PanelSwitchHelper to reset
 * its state on every touch event except ACTION_CANCEL, before normal scroll handling runs. With no
 * helper set, touches pass straight through.
 */
package com.galdador.threebody.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import com.effective.android.panel.PanelSwitchHelper

/**
 * The context must be non-null because the !! throws otherwise.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context!!, attrs, defStyle) {

    @JvmField
    var panelSwitchHelper : PanelSwitchHelper? = null

    init {
        layoutManager = LinearLayoutManager(context)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action){
            MotionEvent.ACTION_CANCEL -> {
            }
            else -> {
                panelSwitchHelper?.resetState()
            }
        }
        return super.onTouchEvent(e)
    }

    fun setPanelSwitchHelper(helper: PanelSwitchHelper) {
        this.panelSwitchHelper = helper
    }
}
