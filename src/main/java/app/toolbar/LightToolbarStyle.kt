/*
 * Styles a centered toolbar with a shadow. Title, subtitle, icons and divider all use the white
 * colour resource, and the back icon is bar_icon_back_white. Its background comes from a fixed
 * ARGB literal rather than from a resource.
 */
package app.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import titlebar.SelectorDrawable
import com.galdador.threebody.R
import com.galdador.threebody.extension.getColorCompat

class LightToolbarStyle(context: Context) : BaseToolbarStyle(context) {

    override fun getTitleColor(): Int {
        return context.getColorCompat(R.color.white)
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
        return ColorDrawable(0x0FF00000)
    }


    override fun getDivider(): Drawable {
        return ColorDrawable(context.getColorCompat(R.color.white))
    }

    /**
     * This is the only style in these files that returns true here.
     */
    override fun hasShadow(): Boolean {
        return true
    }


    override fun getBackIcon(): Drawable {
        return getDrawable(R.drawable.bar_icon_back_white)
    }

    override fun getRippleBackground(): Drawable? {
        return createStateBackground()
    }

    /**
     * Uses the same selector layout as the other styles: transparent normal state, with pressed
     * and focused sharing one colour value.
     */
    override fun createStateBackground(): Drawable? {
        return SelectorDrawable.Builder()
            .setNormal(ColorDrawable(Color.TRANSPARENT))
            .setPressed(ColorDrawable(0x66FFFFFF))
            .setFocused(ColorDrawable(0x66FFFFFF))
            .build()
    }
}
