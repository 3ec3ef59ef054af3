/*
 * Supplies the shared sizes for toolbar styles: an abstract ITitleBarStyle that reads the bar
 * height from the theme and turns fixed dp and sp values into pixels through the context's display
 * metrics. Subclasses supply colours, drawables and centering, and build them from the same
 * context through dpToPx, spToPx and getDrawable.
 */
package app.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import titlebar.ITitleBarStyle

abstract class BaseToolbarStyle(val context: Context): ITitleBarStyle {


    override fun getHeight(): Int {
        // Height of the theme's action bar
        val array: TypedArray =
            context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Only one attribute was requested, so it sits at index 0; the default 0f gives a height
        // of 0 if the theme does not define it.
        val height: Int = array.getDimension(0, 0f).toInt()
        array.recycle()
        return height
    }

    /**
     * Scales by screen density and then truncates with toInt, e.g. 1.3 dp at density 2.0 is 2.6
     * and becomes 2 px.
     */
    protected fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }


    /**
     * Works like dpToPx, but the sp unit also applies the user's font scale, so text sizes follow
     * the system font setting.
     */
    protected fun spToPx(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }

    override fun getPadding(): Int {
        return dpToPx(12f)
    }

    override fun getMaxLines(): Int {
        return 1
    }
    override fun getTitleTextSize(): Float {
        return spToPx(16f).toFloat()
    }
    override fun getSubtitleTextSize(): Float {
        return spToPx(16f).toFloat()
    }
    override fun getDividerHeight(): Int {
        return dpToPx(2f)
    }
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getTextSize(): Float {
        return spToPx(17f).toFloat()
    }

    protected fun getDrawable(resId: Int): Drawable {
        return context.resources.getDrawable(resId, context.theme)!!
    }
}
