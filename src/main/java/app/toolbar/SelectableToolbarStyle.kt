/*
 * Keeps DefaultToolbarStyle's look but uses the theme's selectable item background as press
 * feedback whenever the theme resolves that attribute.
 */
package app.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

class SelectableToolbarStyle(context: Context) : DefaultToolbarStyle(context) {
    override fun getRippleBackground(): Drawable? {
        return createStateBackground()
    }

    override fun createStateBackground(): Drawable? {
        // Prefer the theme's selectable item background, else the default state background
        val value = TypedValue()
        // Passing true follows attribute references, so resourceId names the final drawable.
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            return getDrawable(value.resourceId)
        }
        return super.createStateBackground()
    }
}
