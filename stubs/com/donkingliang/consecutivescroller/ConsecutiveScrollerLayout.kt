// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which no registry here
// serves: a vertical layout whose children scroll as one. Children are stacked top to bottom; a
// match_parent child (e.g. a RecyclerView) gets the layout's height and scrolls inside itself once
// the layout has scrolled to its end. Drags on children that cannot scroll move the layout.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Children are only stacked and scrolled. The library's own layout attributes, such as sticky
 * headers (layout_isSticky), have no effect in this stub, because children only get plain
 * MarginLayoutParams.
 */
open class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentHeight = 0
    private var lastY = 0f
    private var downY = 0f
    private var dragging = false

    private val scrollRange get() = maxOf(0, contentHeight - (height - paddingTop - paddingBottom))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val viewport = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var total = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = getChildMeasureSpec(widthMeasureSpec,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
            val childHeight = if (lp.height == LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(maxOf(0, viewport - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
            } else if (lp.height >= 0) {
                MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            child.measure(childWidth, childHeight)
            total += child.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        contentHeight = total
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            total + paddingTop + paddingBottom
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            top += lp.topMargin
            child.layout(paddingLeft + lp.leftMargin, top, paddingLeft + lp.leftMargin + child.measuredWidth,
                top + child.measuredHeight)
            top += child.measuredHeight + lp.bottomMargin
        }
        scrollTo(0, scrollY.coerceIn(0, scrollRange))
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (direction < 0) scrollY > 0 else scrollY < scrollRange
    }

    /** Scrolls the layout itself by dy, within its range; returns what was used. */
    private fun scrollSelf(dy: Int): Int {
        val used = (scrollY + dy).coerceIn(0, scrollRange) - scrollY
        if (used != 0) scrollBy(0, used)
        return used
    }

    private fun childUnder(y: Float): View? {
        val contentY = y + scrollY
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.visibility != GONE && contentY >= it.top && contentY < it.bottom }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = downY - ev.y
                val direction = if (dy > 0) 1 else -1
                val child = childUnder(downY)
                if (!dragging && Math.abs(dy) > touchSlop && canScrollVertically(direction)
                    && child?.canScrollVertically(direction) != true) {
                    dragging = true
                    lastY = ev.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && Math.abs(downY - ev.y) > touchSlop) dragging = true
                if (dragging) {
                    scrollSelf((lastY - ev.y).toInt())
                    lastY = ev.y
                }
            }
            // Lifting the finger just ends the drag, and the layout stops where it is. The
            // library's ConsecutiveScrollerLayout instead flings on with the release velocity.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    // A scrolling child (e.g. a RecyclerView) first moves the layout up to its end before it
    // scrolls itself, and scrolls itself back to its top before the layout moves down.
    override fun onStartNestedScroll(child: View, target: View, axes: Int) =
        axes and SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (dy > 0 || !target.canScrollVertically(-1)) consumed[1] = scrollSelf(dy)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        scrollSelf(dyUnconsumed)
    }

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun generateDefaultLayoutParams() =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
}
