/*
 * Lays out one target child at paddingTop plus targetCurrentOffset and the refresh view at
 * refreshCurrentOffset, so both positions survive a re-layout. Touches are taken from the target
 * only after a downward move beyond the touch slop while the target sits at its top. Each move
 * then shifts the target by the finger distance times dragRate and moves the refresh view in
 * proportion. On release, finishPull either holds the target at targetRefreshOffset and starts a
 * refresh or animates it back; finishRefresh ends the refresh and animates it back.
 */
package com.galdador.threebody.widget.qmuirefresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.galdador.threebody.R

/**
 * Pull-to-refresh around one target child. Dragging down while the target cannot scroll up moves
 * the target and the refresh view; releasing past the target refresh offset starts a refresh,
 * which lasts until finishRefresh().
 */
class QMUIPullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.QMUIPullRefreshLayoutStyle
) : ViewGroup(context, attrs, defStyleAttr) {

    /** The view shown above the target while pulling and refreshing. */
    interface IRefreshView {
        /**
         * offset is the pull from rest, total is the pull needed to refresh, and overPull is how
         * far past that the pull goes (negative before the threshold).
         */
        fun onPull(offset: Int, total: Int, overPull: Int)
        fun doRefresh()
        fun onCancel()
        fun stop()
    }

    interface OnPullRefreshListener {
        fun onStart()
        /**
         * percent is offset*100/total in whole numbers; overscroll is never below 0.
         */
        fun onMove(offset: Int, percent: Int, overscroll: Int)
        fun onRefresh()
    }

    private var refreshView: View
    private var target: View? = null
    private var listener: OnPullRefreshListener? = null

    /**
     * Multiplies finger distance; at the default of 0.65, a 100px move shifts the target 65px.
     */
    private val dragRate: Float
    /**
     * Top of the refresh view at rest.
     */
    private var refreshInitOffset: Int
    /**
     * Top of the refresh view once the pull reaches targetRefreshOffset.
     */
    private var refreshEndOffset: Int
    private val targetInitOffset: Int
    /**
     * The target offset a pull must reach to refresh, and where the target is held while
     * refreshing.
     */
    private var targetRefreshOffset: Int
    private val autoCalculateRefreshInitOffset: Boolean
    private val autoCalculateRefreshEndOffset: Boolean
    private val equalTargetRefreshOffsetToRefreshViewHeight: Boolean

    private var targetCurrentOffset: Int
    private var refreshCurrentOffset: Int
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialDownY = 0f
    private var lastMotionY = 0f
    private var isDragging = false
    private var animator: ValueAnimator? = null

    var isRefreshing = false
        private set

    init {
        val density = resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.QMUIPullRefreshLayout, defStyleAttr, 0)
        dragRate = array.getFloat(R.styleable.QMUIPullRefreshLayout_qmui_refresh_drag_rate, 0.65f)
        refreshInitOffset = array.getDimensionPixelSize(R.styleable.QMUIPullRefreshLayout_qmui_refresh_init_offset, 0)
        refreshEndOffset = array.getDimensionPixelSize(
            R.styleable.QMUIPullRefreshLayout_qmui_refresh_end_offset, (20 * density).toInt())
        targetInitOffset = array.getDimensionPixelSize(R.styleable.QMUIPullRefreshLayout_qmui_target_init_offset, 0)
        targetRefreshOffset = array.getDimensionPixelSize(
            R.styleable.QMUIPullRefreshLayout_qmui_target_refresh_offset, (72 * density).toInt())
        autoCalculateRefreshInitOffset = array.getBoolean(
            R.styleable.QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset, true)
        autoCalculateRefreshEndOffset = array.getBoolean(
            R.styleable.QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset, true)
        equalTargetRefreshOffsetToRefreshViewHeight = array.getBoolean(
            R.styleable.QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height, false)
        array.recycle()
        targetCurrentOffset = targetInitOffset
        refreshCurrentOffset = refreshInitOffset
        // The default refresh view, which setRefreshView replaces.
        refreshView = CommonRefreshView(context)
        addView(refreshView)
    }

    /** Replaces the refresh view; it must implement IRefreshView. */
    fun setRefreshView(view: View) {
        // Later code casts refreshView to IRefreshView, so any other view is refused here.
        require(view is IRefreshView) { "refresh view must implement IRefreshView" }
        removeView(refreshView)
        refreshView = view
        addView(refreshView)
    }

    fun setTargetRefreshOffset(offset: Int) {
        targetRefreshOffset = offset
        requestLayout()
    }

    fun setOnPullRefreshListener(listener: OnPullRefreshListener?) {
        this.listener = listener
    }

    /** Ends the refresh: stops the refresh view and moves the target back. */
    fun finishRefresh() {
        // Cleared first so that a new pull can start during the return animation;
        // startDraggingIfNeeded cancels that animation.
        isRefreshing = false
        (refreshView as IRefreshView).stop()
        animateTargetTo(targetInitOffset)
    }

    private fun ensureTarget(): View? {
        // The target is the first child that is not the refresh view; it is looked up once and
        // then kept.
        if (target == null) target = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== refreshView }
        return target
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        // The target fills the inner area exactly, and its position comes only from the offset in
        // onLayout.
        ensureTarget()?.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        measureChild(refreshView, widthMeasureSpec, heightMeasureSpec)
        val refreshHeight = refreshView.measuredHeight
        // When set, this replaces any value from setTargetRefreshOffset on every measure.
        if (equalTargetRefreshOffsetToRefreshViewHeight) targetRefreshOffset = refreshHeight
        if (autoCalculateRefreshInitOffset) {
            // Places the refresh view wholly above the top edge; the current offset is reset only
            // when idle, so a running pull does not jump.
            refreshInitOffset = -refreshHeight
            if (!isRefreshing && !isDragging) refreshCurrentOffset = refreshInitOffset
        }
        // Centres the refresh view in the first targetRefreshOffset pixels: 216 and a height of
        // 120 give a top of 48, so the view spans 48 to 168 of 0 to 216.
        if (autoCalculateRefreshEndOffset) refreshEndOffset = (targetRefreshOffset - refreshHeight) / 2
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth
        ensureTarget()?.let {
            val top = paddingTop + targetCurrentOffset
            it.layout(paddingLeft, top, paddingLeft + it.measuredWidth, top + it.measuredHeight)
        }
        val left = (width - refreshView.measuredWidth) / 2
        refreshView.layout(left, refreshCurrentOffset, left + refreshView.measuredWidth,
            refreshCurrentOffset + refreshView.measuredHeight)
    }

    private fun canChildScrollUp() = target?.canScrollVertically(-1) ?: false

    /**
     * While refreshing or disabled, with no target, or while the target can still scroll up,
     * touches pass through.
     */
    private fun canPull() = isEnabled && !isRefreshing && ensureTarget() != null && !canChildScrollUp()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canPull()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                initialDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> startDraggingIfNeeded(ev.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        // Once a drag starts, returning true takes the rest of the gesture from the target.
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canPull()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                initialDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (isDragging) {
                // Each move is measured from the previous event and scaled by dragRate; toInt
                // drops the fraction.
                val dy = (ev.y - lastMotionY) * dragRate
                lastMotionY = ev.y
                moveTargetBy(dy.toInt())
            } else {
                startDraggingIfNeeded(ev.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDragging) {
                isDragging = false
                finishPull()
            }
        }
        // Claims the gesture so that later events of it come here.
        return true
    }

    private fun startDraggingIfNeeded(y: Float) {
        // Only a downward move past the touch slop starts a drag, and lastMotionY starts here so
        // the slop distance does not move the target.
        if (!isDragging && y - initialDownY > touchSlop) {
            isDragging = true
            lastMotionY = y
            // Stops a running return or hold animation, so the drag continues from where the
            // target is now.
            animator?.cancel()
            listener?.onStart()
        }
    }

    private fun moveTargetBy(dy: Int) {
        // Clamped so the target never goes above its rest offset.
        moveTargetToOffset(maxOf(targetInitOffset, targetCurrentOffset + dy))
        val offset = targetCurrentOffset - targetInitOffset
        val total = targetRefreshOffset - targetInitOffset
        val overPull = targetCurrentOffset - targetRefreshOffset
        (refreshView as IRefreshView).onPull(offset, total, overPull)
        listener?.onMove(targetCurrentOffset, if (total > 0) offset * 100 / total else 0, maxOf(0, overPull))
    }

    private fun moveTargetToOffset(offset: Int) {
        // offsetTopAndBottom moves a view by a difference, so the stored offsets must match the
        // views' actual positions.
        target?.offsetTopAndBottom(offset - targetCurrentOffset)
        targetCurrentOffset = offset
        val total = targetRefreshOffset - targetInitOffset
        // Progress is capped at 1: offset 108 of a total of 216 gives 0.5, and with init -120 and
        // end 48 the refresh view's top becomes -120 + 168*0.5 = -36.
        val progress = if (total > 0) minOf(1f, (offset - targetInitOffset).toFloat() / total) else 1f
        val refreshOffset = refreshInitOffset + ((refreshEndOffset - refreshInitOffset) * progress).toInt()
        refreshView.offsetTopAndBottom(refreshOffset - refreshCurrentOffset)
        refreshCurrentOffset = refreshOffset
    }

    private fun finishPull() {
        // A release at or past the threshold refreshes; anything below it cancels.
        if (targetCurrentOffset >= targetRefreshOffset) {
            isRefreshing = true
            (refreshView as IRefreshView).doRefresh()
            animateTargetTo(targetRefreshOffset)
            listener?.onRefresh()
        } else {
            (refreshView as IRefreshView).onCancel()
            animateTargetTo(targetInitOffset)
        }
    }

    private fun animateTargetTo(offset: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(targetCurrentOffset, offset).apply {
            duration = 300
            // Every frame goes through moveTargetToOffset, so the refresh view follows the target
            // for the whole 300ms.
            addUpdateListener { moveTargetToOffset(it.animatedValue as Int) }
            start()
        }
    }
}

/**
 * Installs the app's Lottie refresh view; a pull past refreshHeight starts a refresh.
 */
fun QMUIPullRefreshLayout.setupPullRefresh(context: Context, enable: Boolean, refreshHeight: Int) {
    // A disabled layout fails canPull, so no pull can start.
    isEnabled = enable
    // Replaces the refresh view added in init.
    setRefreshView(CommonRefreshView(context))
    // Triggers a new layout; if equalTargetRefreshOffsetToRefreshViewHeight is set, the next
    // measure replaces this value.
    setTargetRefreshOffset(refreshHeight)
}
