/*
 * Draws a tab indicator's selection line as a rounded rectangle filled with a horizontal gradient.
 * The navigator supplies one PositionData per title through onPositionDataProvide. Each
 * onPageScrolled then blends the line's left and right edges between the current and next title,
 * using the edges that mode picks, and stores them in lineRect before invalidating. onDraw paints
 * whatever lineRect holds.
 */
package com.galdador.threebody.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded line at the bottom, under the selected title, painted from startColor to endColor;
 * it slides between titles while the pager scrolls.
 */
class GradientLineIndicator(
    context: Context,
    private val startColor: Int,
    private val endColor: Int,
) : View(context), IPagerIndicator {

    /** MODE_MATCH_EDGE: the title's width; MODE_WRAP_CONTENT: its content's; MODE_EXACTLY: lineWidth. */
    var mode = MODE_MATCH_EDGE
    /**
     * Used only in MODE_EXACTLY, where the line is this wide and centred on the title.
     */
    var lineWidth = 0f
    /**
     * Thickness of the line, which runs from height - lineHeight down to the bottom of the view.
     */
    var lineHeight = 0f
    var roundRadius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private var positions: List<PositionData> = emptyList()

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a scroll has set a rectangle of positive width.
        if (lineRect.width() <= 0f) return
        // The gradient is rebuilt on each draw to span the line's current ends, so the whole
        // startColor-to-endColor range fits the line at any width.
        paint.shader = LinearGradient(
            lineRect.left, 0f, lineRect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Indexes are clamped, so on the last page next equals current and the line stays put.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // Linear blend of the edges: current 0..100, next 100..220 and offset 0.5 give left 50 and
        // right 160.
        val left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset
        val right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset
        lineRect.set(left, height - lineHeight, right, height.toFloat())
        invalidate()
    }

    private fun lineLeft(data: PositionData): Float = when (mode) {
        MODE_WRAP_CONTENT -> data.mContentLeft.toFloat()
        MODE_EXACTLY -> data.horizontalCenter() - lineWidth / 2
        else -> data.mLeft.toFloat()
    }

    private fun lineRight(data: PositionData): Float = when (mode) {
        MODE_WRAP_CONTENT -> data.mContentRight.toFloat()
        MODE_EXACTLY -> data.horizontalCenter() + lineWidth / 2
        else -> data.mRight.toFloat()
    }

    /**
     * Only onPageScrolled places the line; selection and scroll-state changes leave it as it is.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
