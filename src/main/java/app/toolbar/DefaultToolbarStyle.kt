/*
 * Styles a centered toolbar without shadow over a transparent background, with title, subtitle and
 * icons in the white colour resource and the bar_icon_back_white back icon. The class is open, and
 * SelectableToolbarStyle extends it to change only the press feedback.
 */
package app.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import titlebar.SelectorDrawable
import com.galdador.threebody.R
import com.galdador.threebody.extension.getColorCompat

open class DefaultToolbarStyle(context: Context) : BaseToolbarStyle(context) {

    override fun getTitleColor(): Int {
        return context.getColorCompat(R.color.white)
    }

    /**
     * Replaces the base value of 1 with 0, which is passed to the title bar as its maximum line
     * count.
     */
    override fun getMaxLines(): Int {
        return 0
    }

    override fun getSubtitleColor(): Int {
        return context.getColorCompat(R.color.white)
    }

    override fun getIconColor(): Int {
        return context.getColorCompat(R.color.white)
    }

    override fun isCentered(): Boolean {
        return true
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun getDivider(): Drawable {
        return ColorDrawable(context.getColorCompat(R.color.color_eeeeee))
    }

    override fun hasShadow(): Boolean {
        return false
    }


    override fun getBackIcon(): Drawable {
        return getDrawable(R.drawable.bar_icon_back_white)
    }

    /**
     * Delegates to createStateBackground, so a subclass that overrides only that method also
     * changes what is returned here.
     */
    override fun getRippleBackground(): Drawable? {
        return createStateBackground()
    }

    override fun createStateBackground(): Drawable? {
        return SelectorDrawable.Builder()
            .setNormal(ColorDrawable(Color.TRANSPARENT))
            .setPressed(ColorDrawable(0x22000000))
            .setFocused(ColorDrawable(0x22000000))
            .build()
    }
}
