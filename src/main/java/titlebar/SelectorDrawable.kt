/*
 * Holds a Builder that collects up to three drawables and turns them into one StateListDrawable
 * for the pressed, focused and default states.
 */
package titlebar

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Holds the state-list drawable builder the toolbar styles use for pressed and focused feedback.
 */
object SelectorDrawable {

    class Builder {
        private var normal: Drawable? = null
        private var pressed: Drawable? = null
        private var focused: Drawable? = null

        fun setNormal(drawable: Drawable) = apply { normal = drawable }

        fun setPressed(drawable: Drawable) = apply { pressed = drawable }

        fun setFocused(drawable: Drawable) = apply { focused = drawable }

        fun build(): Drawable {
            val states = StateListDrawable()
            // States are added as pressed, then focused, then the empty default set.
            // StateListDrawable picks the first entry that matches, so the default must come last.
            // Drawables never set are skipped.
            pressed?.let { states.addState(intArrayOf(android.R.attr.state_pressed), it) }
            focused?.let { states.addState(intArrayOf(android.R.attr.state_focused), it) }
            normal?.let { states.addState(intArrayOf(), it) }
            return states
        }
    }
}
