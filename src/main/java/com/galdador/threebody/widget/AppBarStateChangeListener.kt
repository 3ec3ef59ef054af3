/*
 * Turns AppBarLayout offset callbacks into three states: offset 0 is EXPANDED, an absolute offset
 * reaching getTotalScrollRange is COLLAPSED, and anything between is IDLE. The last state is kept,
 * so onStateChanged runs only when the state differs; with range 300, offsets 0, -150 and -300
 * report EXPANDED, IDLE and COLLAPSED once each.
 */
package com.galdador.threebody.widget

import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout 状态变更监听  也就是监听 折叠 还是 展开
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    public enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first partial offset reports nothing.
     */
    private var state: State = State.IDLE

    public override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (this.state != State.EXPANDED) {
                this.onStateChanged(appBarLayout, State.EXPANDED)
            }
            this.state = State.EXPANDED
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (this.state != State.COLLAPSED) {
                this.onStateChanged(appBarLayout, State.COLLAPSED)
            }
            this.state = State.COLLAPSED
        } else {
            if (this.state != State.IDLE) {
                this.onStateChanged(appBarLayout, State.IDLE)
            }
            this.state = State.IDLE
        }
    }

    public abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
