package titlebar

import android.graphics.drawable.Drawable

/**
 * The look of a TitleBar: sizes, colours, backgrounds and icons. Implemented by the styles in
 * app.toolbar.
 */
interface ITitleBarStyle {
    fun getHeight(): Int
    fun getPadding(): Int
    fun getMaxLines(): Int
    fun getTitleTextSize(): Float
    fun getSubtitleTextSize(): Float
    fun getDividerHeight(): Int
    fun getGravity(): Int
    fun getTextSize(): Float
    fun getTitleColor(): Int
    fun getSubtitleColor(): Int
    fun getIconColor(): Int
    fun isCentered(): Boolean
    fun getBackground(): Drawable
    fun getDivider(): Drawable
    fun hasShadow(): Boolean
    fun getBackIcon(): Drawable
    fun getRippleBackground(): Drawable?
    fun createStateBackground(): Drawable?
}
