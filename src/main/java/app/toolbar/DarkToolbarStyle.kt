/*
 * Styles a centered toolbar without shadow: title, subtitle and icons all use the color_333333
 * resource, the background uses the white resource and the divider uses color_eeeeee. Each of
 * these is wrapped in a new ColorDrawable on every call, and the back icon is bar_icon_back_black.
 */
package app.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import titlebar.SelectorDrawable
import com.galdador.threebody.R
import com.galdador.threebody.extension.getColorCompat

class DarkToolbarStyle(context: Context) : BaseToolbarStyle(context) {

    override fun getTitleColor(): Int {
        return context.getColorCompat(R.color.color_333333)
    }

    override fun getSubtitleColor(): Int {
        return context.getColorCompat(R.color.color_333333)
    }

    override fun getIconColor(): Int {
        return context.getColorCompat(R.color.color_333333)
    }

    override fun isCentered(): Boolean {
        return true
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(context.getColorCompat(R.color.white))
    }


    override fun getDivider(): Drawable {
        return ColorDrawable(context.getColorCompat(R.color.color_eeeeee))
    }

    override fun hasShadow(): Boolean {
        return false
    }


    override fun getBackIcon(): Drawable {
        return getDrawable(R.drawable.bar_icon_back_black)
    }

    /**
     * Returns createStateBackground directly, so each call builds a new selector and callers never
     * share one instance.
     */
    override fun getRippleBackground(): Drawable? {
        return createStateBackground()
    }

    /**
     * Transparent when idle; the pressed and focused states share one colour value.
     */
    override fun createStateBackground(): Drawable? {
        return SelectorDrawable.Builder()
            .setNormal(ColorDrawable(Color.TRANSPARENT))
            .setPressed(ColorDrawable(0x0C000000))
            .setFocused(ColorDrawable(0x0C000000))
            .build()
    }
}
