/*
 * Lets the first child of a NestedScrollView be pulled past the top or bottom edge and springs it
 * back on release. onFinishInflate takes the child, onLayout records its bounds,
 * dispatchTouchEvent shifts the child by 30% of the finger's travel once an edge is reached, and
 * restorePosition lays it back with an overshoot animation. The move flag links them: a pull sets
 * it and only restorePosition clears it.
 */
package com.galdador.threebody.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView

class BouncyScrollView : NestedScrollView {

    /**
     * Set after inflation; while null, touches go straight to NestedScrollView.
     */
    private var mContentView: View? = null

    /**
     * 初始化的内容子View的布局参数值.
     */
    private val mOriginalBounds = Rect()
    /**
     * Y where the pull is measured from; it stops following the finger once an edge is reached.
     */
    private var mLastY: Float = 0f

    private var _isTopPage = false

    private var _isBottomPage = false

    /**
     * 是否需要移动布局
     */ private
    var move = false

    companion object {}

    constructor(context: Context?) : super(context!!) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!,
        attrs
    ) {
    }

    fun setScrollChangeListener(scrollChangedListener: ScrollChangedListener?) {

    }

    public interface ScrollChangedListener

    /**
     * 开启动画移动
     */
    private fun restorePosition() {
        if (!this.move) {
            return
        }
        // Runs from the shifted top to the recorded top while the layout call below already puts
        // the child back, so the 300 ms overshoot only changes drawing.
        val translateAnimation = TranslateAnimation(
            0.0f,
            0.0f,
            mContentView!!.top.toFloat(),
            mOriginalBounds.top.toFloat()
        )
        translateAnimation.duration = 300
        translateAnimation.interpolator = OvershootInterpolator()
        mContentView!!.startAnimation(translateAnimation)
        mContentView!!.layout(
            mOriginalBounds.left, mOriginalBounds.top, mOriginalBounds.right, mOriginalBounds.bottom
        )
        // Clearing the edge flags makes the next gesture recompute them.
        this._isTopPage = false
        this._isBottomPage = false
        this.move = false
    }

    /**
     * 是否滑动到顶部
     * @return
     */
    private fun isAtTop(): Boolean {
        // Also true when the content is shorter than the view: with height 800, content 600 and
        // scrollY 0, both checks hold, so a pull works either way.
        return scrollY == 0 || mContentView!!.height < height + scrollY
    }

    /**
     * 是否滑动到底部
     */
    private fun isAtBottom(): Boolean {
        // Example: content 2000, view 800 and scrollY 1200 give 2000 <= 2000, the bottom.
        return mContentView!!.height <= height + scrollY
    }

    /**
     * 重写该方法, 达到使ScrollView可以滑动到顶部和底部时还能继续拖动一定距离的效果
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev)
        }

        // 当手指拖动值大于scrollView的高度时, 认为dispatchTouchEvent事件无效
        // 解决上下拉动时迅速左右滑出explore界面,导致还在拉动
        if (ev.y >= height || ev.y <= 0) {
            // A finger leaving the view's vertical span ends any pull, and the event is consumed
            // without reaching the scroll view.
            if (this.move) {
                restorePosition()
            }
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                // 手指松开时后移动到初始位置
                restorePosition()
            }
            MotionEvent.ACTION_DOWN -> {
                // 判断是否滑动到顶部或者底部
                this._isTopPage = isAtTop()
                this._isBottomPage = isAtBottom()
                this.mLastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Until an edge is reached, the start point follows the finger, so only the
                // distance beyond the edge counts.
                if (!this._isTopPage && !this._isBottomPage) {
                    this.mLastY = ev.y
                    this._isTopPage = isAtTop()
                    this._isBottomPage = isAtBottom()
                } else {
                    // y轴移动距离
                    var translationY = (ev.y - this.mLastY).toInt()
                    // 以下判断是为了防止滑到中间位置时可以触发移动事件
                    if (this._isTopPage && translationY > 0 || this._isBottomPage
                        && translationY < 0 || this._isBottomPage && this._isTopPage
                    ) {
                        // 设置布局移动的距离
                        translationY = (translationY * 0.3f).toInt()
                        // Example: a 100px pull down at the top becomes 30px below the recorded
                        // bounds; the offset is taken from those bounds, so moves do not pile up.
                        mContentView!!.layout(
                            mOriginalBounds.left,
                            mOriginalBounds.top + translationY,
                            mOriginalBounds.right,
                            mOriginalBounds.bottom + translationY
                        )
                        this.move = true
                    }
                }
            }
            else -> {
            }
        }
        return try {
            // Events still reach NestedScrollView so it can scroll normally; a thrown exception is
            // printed and the event is reported as unhandled.
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * 通过onFinishInflate拿到内容子View
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            mContentView = getChildAt(0)

        }
    }

    /**
     * 保持初始化的content 布局参数
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Bounds are re-read after every layout of this view and give the resting position that
        // pulls and restorePosition use.
        super.onLayout(changed, l, t, r, b)
        //有可能出现"NullPointerException", 所以需判断一下.
        if (mContentView == null) {
            return
        }
        // 保持初始化的content 布局参数
        this.mOriginalBounds[mContentView!!.left, mContentView!!.top, mContentView!!.right] =
            mContentView!!.bottom
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
