/*
 * Draws one line of tab text itself and scales it by SELECTED_SCALE about the view centre while
 * the navigator reports it as selected. Measuring always reserves the scaled size, so a change of
 * selection only needs a redraw and never a new layout.
 */
package com.galdador.threebody.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title drawn as text; the selected one is drawn larger and in the selected colour
 * (the text colour while none is set).
 */
class ScaleClipTitleView(context: Context) : View(context), IPagerTitleView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text = ""
    private var textColor = Color.BLACK
    private var selectTextColor: Int? = null
    private var selected = false

    init {
        // The defaults of 10dp side padding and 14sp text are converted to pixels here.
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        paint.textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setText(text: String) {
        this.text = text
        // The text is only drawn, so it is also set as the content description to give
        // accessibility services a label.
        contentDescription = text
        requestLayout()
        invalidate()
    }

    /** Size in pixels. */
    fun setTextSize(size: Float) {
        paint.textSize = size
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        // A colour change does not affect the size, so only a redraw is requested.
        invalidate()
    }

    fun setSelectTextColor(color: Int) {
        selectTextColor = color
        invalidate()
    }

    fun setTypeFace(typeface: Typeface) {
        paint.typeface = typeface
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        // Both states are measured at the selected scale: text 100px wide with 10px padding on
        // each side measures 120 + 20 = 140px.
        val width = (paint.measureText(text) * SELECTED_SCALE).toInt() + paddingLeft + paddingRight
        val height = ((fm.descent - fm.ascent) * SELECTED_SCALE).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = if (selected) selectTextColor ?: textColor else textColor
        val scale = if (selected) SELECTED_SCALE else 1f
        val fm = paint.fontMetrics
        canvas.save()
        canvas.scale(scale, scale, width / 2f, height / 2f)
        // x centres the unscaled text, and the canvas scale then enlarges it about the centre.
        val x = (width - paint.measureText(text)) / 2
        // Places the baseline so the glyph box is centred vertically: ascent -40 and descent 10
        // give y = height/2 + 15.
        val y = height / 2f - (fm.ascent + fm.descent) / 2
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        selected = true
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        selected = false
        invalidate()
    }

    private companion object {
        const val SELECTED_SCALE = 1.2f
    }
}
