/*
 * Builds, in code, a FrameLayout holding three TextViews and a line view, added in that order so
 * that later children draw over earlier ones. The ITitleBarStyle picked by barStyle supplies every
 * default, and each XML attribute read from the TypedArray replaces the matching default. The left
 * and right sides share setupSide, and their icons are compound drawables placed at start and end,
 * so they follow the layout direction. The public views and the title property let callers change
 * text and listeners after inflation.
 */
package com.galdador.threebody.widget.titlebar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.toolbar.DarkToolbarStyle
import app.toolbar.DefaultToolbarStyle
import app.toolbar.LightToolbarStyle
import app.toolbar.SelectableToolbarStyle
import com.galdador.threebody.R
import titlebar.ITitleBarStyle

/**
 * Title bar: left back icon and title, centre title, right text/icon and a bottom line. The look
 * comes from the style chosen by the barStyle attribute; the other attributes override it.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val barStyle: ITitleBarStyle
    val leftView = TextView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)
    val lineView = View(context)

    /**
     * Reads and writes titleView's text directly.
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        // 1 is light, 2 dark and 3 selectable; 0 and any other value use the default style.
        barStyle = when (array.getInt(R.styleable.TitleBar_barStyle, 0)) {
            1 -> LightToolbarStyle(context)
            2 -> DarkToolbarStyle(context)
            3 -> SelectableToolbarStyle(context)
            else -> DefaultToolbarStyle(context)
        }
        // A background set in XML is kept, and only a missing one is taken from the style.
        if (background == null) background = barStyle.getBackground()

        val height = barStyle.getHeight()
        val padding = barStyle.getPadding()
        // Each view is as tall as the bar and as wide as its content, and its gravity pins it
        // inside the frame.
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, height,
            if (barStyle.isCentered()) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))

        titleView.gravity = barStyle.getGravity()
        titleView.text = array.getString(R.styleable.TitleBar_title)
        titleView.setTextColor(array.getColor(R.styleable.TitleBar_titleColor, barStyle.getTitleColor()))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(R.styleable.TitleBar_titleSize, barStyle.getTitleTextSize()))
        // A positive maximum line count also ellipsizes the title at the end; otherwise the
        // TextView's own defaults stay.
        if (barStyle.getMaxLines() > 0) {
            titleView.maxLines = barStyle.getMaxLines()
            titleView.ellipsize = android.text.TextUtils.TruncateAt.END
        }
        // When the title is not centred, it keeps a gap the size of the bar height at each end.
        if (!barStyle.isCentered()) titleView.setPadding(height, 0, height, 0)

        // An explicit leftIcon wins; otherwise the style's back icon is used, or no icon when
        // backButton is false.
        val leftIcon = array.getDrawable(R.styleable.TitleBar_leftIcon)
            ?: if (array.getBoolean(R.styleable.TitleBar_backButton, true)) barStyle.getBackIcon() else null
        setupSide(leftView, array, padding, array.getString(R.styleable.TitleBar_leftTitle),
            R.styleable.TitleBar_leftColor, R.styleable.TitleBar_leftSize, R.styleable.TitleBar_leftBackground)
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null)
        setupSide(rightView, array, padding, array.getString(R.styleable.TitleBar_rightTitle),
            R.styleable.TitleBar_rightColor, R.styleable.TitleBar_rightSize, R.styleable.TitleBar_rightBackground)
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            array.getDrawable(R.styleable.TitleBar_rightIcon), null)

        // hasValue is checked so that a bar without lineColor uses the style's divider; a colour
        // value is returned as a drawable.
        lineView.background = if (array.hasValue(R.styleable.TitleBar_lineColor)) {
            array.getDrawable(R.styleable.TitleBar_lineColor)
        } else {
            barStyle.getDivider()
        }
        lineView.visibility = if (array.getBoolean(R.styleable.TitleBar_lineVisible, true)) VISIBLE else GONE
        // The default thickness is the style's divider height, and the line sits at the bottom.
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT,
            array.getDimensionPixelSize(R.styleable.TitleBar_lineSize, barStyle.getDividerHeight()), Gravity.BOTTOM))
        // Recycled last, after setupSide has read its attributes from the array.
        array.recycle()
    }

    private fun setupSide(
        view: TextView, array: TypedArray, padding: Int, text: String?,
        colorIndex: Int, sizeIndex: Int, backgroundIndex: Int
    ) {
        view.text = text
        view.gravity = Gravity.CENTER_VERTICAL
        // The gap between icon and text is half the side padding, so 24px of padding gives 12px.
        view.compoundDrawablePadding = padding / 2
        view.setPadding(padding, 0, padding, 0)
        view.setTextColor(array.getColor(colorIndex, barStyle.getIconColor()))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(sizeIndex, barStyle.getTextSize()))
        // A background set in XML wins; otherwise the style's ripple background is used.
        view.background = array.getDrawable(backgroundIndex) ?: barStyle.getRippleBackground()
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
    }

    fun setOnLeftClickListener(listener: OnClickListener?) {
        leftView.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: OnClickListener?) {
        rightView.setOnClickListener(listener)
    }
}
