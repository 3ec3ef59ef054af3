/*
 * A FrameLayout that turns its own touch events into callbacks on customTouchListener and draws
 * one tappable icon over each scanned barcode. Every event goes from onTouchEvent into a single
 * GestureDetector, which calls gestureListener for presses, scrolls and flings and
 * doubleTapListener for taps. Two-finger scrolls are read as pinch zoom by comparing the current
 * finger distance with lastSpan, which onDown and onFling reset to zero. showBarcodeOverlays does
 * not touch the gesture state: it clears the children, sets the ScanningManager scale from the
 * view and frame sizes, then adds one icon per barcode that hands that barcode to the caller's
 * callback.
 */
package com.galdador.threebody.scanning.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.galdador.threebody.R
import com.galdador.threebody.extension.dpToPx
import com.galdador.threebody.scanning.ScanningManager
import gesture.CustomTouchListener
import kotlin.math.sqrt

/**
 * 自定义手势识别器
 */
class CustomGestureDetectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built in init from the two listener objects declared above it; Kotlin initialises properties
     * in declaration order, so both listeners already exist when init runs.
     */
    private val gestureDetector: GestureDetector

    /**
     * 上一个双指的跨度
     */
    private var lastSpan = 0F

    /**
     * 当前双指跨度
     */
    private var currentSpan = 0F

    /**
     * Icon edge in pixels, set once in init; every overlay icon uses it for both width and height.
     */
    private var iconSize = 0
    /**
     * Integer half of iconSize, used to shift an icon's top-left corner so the icon's centre lands
     * on the barcode centre; an odd size such as 105 gives 52.
     */
    private var iconHalfSize = 0
    private val gestureListener = object : GestureDetector.OnGestureListener {
        /**
         * 当第一次点击屏幕，碰到屏幕，就是按住不放
         * @param event e1
         * @return true ：事件不由系统处理
         */
        override fun onDown(event: MotionEvent): Boolean {
            Log.i(TAG, "onDown: 按下")
            // A new gesture starts without a baseline, however the last one ended.
            lastSpan = 0F
            // Returning true claims the ACTION_DOWN, which GestureDetector and the View system
            // need before they deliver the rest of the gesture here.
            return true
        }

        /**
         * 当点下去后的位移，
         * 当手指放开的时候，velocityX：横向移动的速度，像素/秒
         * 当手指放开的时候，velocityY：纵向移动的速度，像素/秒
         * @param event e1，如果按下到松开经过两个事件，那e1就是按下的，如果按下到松开是很多次事件，那就最后一次松开的事件
         * @param e2 手指放开事件，最后一次就是手指放开的事件
         * @param velocityX x方向的速度:向右滑：正值，向左滑：负值
         * @param velocityY y方向的速度:向下滑：正值，向上滑：负值
         * @return true ：事件不由系统处理
         */
        override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Log.i(TAG, "onFling: 滑动后松开")
            lastSpan = 0F
            // Sets currentSpan to the zero just stored, so both spans start clean for the next
            // gesture.
            currentSpan = lastSpan
            return true
        }

        /**
         * 长按屏幕时触发
         * @param event MotionEvent
         */
        override fun onLongPress(event: MotionEvent) {
            Log.i(TAG, "onLongPress: 长按屏幕")
            // Passes the press position in this view's coordinates.
            customTouchListener?.onLongPress(event.x, event.y)
        }

        /**
         * 按住后拖动，
         * 滑动，在产生onScroll之前一定会触发一次onDown事件

         * @param event1 第1次触摸到，按下去了，按下放开，算一次
         * @param event2 最后一次触摸到，就是放开，如果按住不放，那就无法走到这个方法里了
         * @param distanceX 每次onScroll的x方向移动距离，比如每次都是向左移动了10px
         * @param distanceY 每次onScroll的y方向移动距离
         * @return true ：事件不由系统处理
         */
        @SuppressLint("Recycle")
        override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // This runs for every move event of a drag; a one-finger drag falls through and
            // changes no span state.
            Log.i(TAG, "onScroll: 按下后拖动")
            //俩个点
            if (event2.pointerCount >= 2) {
                // 计算跨度
                val x: Float = event2.getX(0) - event2.getX(1)
                val y: Float = event2.getY(0) - event2.getY(1)
                // Straight-line distance between the first two pointers; pointers at (0,0) and
                // (30,40) give a span of 50.
                currentSpan = sqrt((x * x + y * y).toDouble()).toFloat()
                // Zoom is judged per move event, not over the whole pinch: with lastSpan 50, a
                // span of 65 differs by 15 and fires onZoomIn, a span of 55 fires nothing, and
                // each event then becomes the new baseline.
                when {
                    lastSpan == 0F -> {
                        //还没有上一个跨度时进入这里
                        lastSpan = currentSpan
                    }
                    // The gap must exceed GESTURE_ZOOM_OFFSET strictly, so a change of exactly 10
                    // fires neither callback.
                    currentSpan - lastSpan > GESTURE_ZOOM_OFFSET -> {
                        //如果是放大的话
                        customTouchListener?.onZoomIn()
                    }
                    lastSpan - currentSpan > GESTURE_ZOOM_OFFSET -> {
                        //如果是缩小的话
                        customTouchListener?.onZoomOut()
                    }
                }
                // Runs after every branch, so the next move event is always measured against this
                // one.
                lastSpan = currentSpan
            }
            return true
        }

        /**
         * 刚碰上了，还没有放开
         * @param event MotionEvent
         */
        override fun onShowPress(event: MotionEvent) {
            Log.i(TAG, "onShowPress: 刚碰上还没松开")
        }

        /**
         * 轻轻一碰后，马上松开
         * @param event MotionEvent
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            Log.i(TAG, "onSingleTapUp: 轻轻一碰后马上松开")
            return true
        }
    }


    private val doubleTapListener = object : GestureDetector.OnDoubleTapListener {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            Log.i(TAG, "onDoubleTap: 双击")
            customTouchListener?.onDoubleTap(event.x, event.y)
            return true
        }

        /**
         * 手指按下、移动、离开
         * @param event MotionEvent
         */
        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            Log.i(TAG, "onDoubleTapEvent: 表示发生双击行为")
            return true
        }

        /**
         * 严格的单击，不能在同一个位置点击多次，否则执行达到双击的条件
         * @param event MotionEvent
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            /**
             * 单击成功
             */
            Log.i(TAG, "onSingleTapConfirmed: 严格的单击")
            // GestureDetector calls this only after the double-tap timeout passes with no second
            // tap, so a double tap never also sends onSingleTap.
            customTouchListener?.onSingleTap(event.x, event.y)
            return true
        }
    }


    /**
     * Passes the barcode that was captured when its icon's click listener was created.
     */
    private fun notifyBarcodeClicked(result: (Barcode) -> Unit, barcode: Barcode, view: View) {
        result(barcode)
    }

    /**
     * 显示二维码的中心点，点击后回调对应的二维码
     * @param barcodes List<Barcode>
     */
    fun showBarcodeOverlays(image: InputImage, barcodes: List<Barcode>, result: (Barcode) -> Unit) {
        // Drops the icons from the previous call, so only the barcodes passed this time are shown;
        // an empty list just clears the overlay.
        removeAllViews()
        if (barcodes.isNotEmpty()) {
            // At 90 or 270 degrees the frame appears rotated, so its height and width are passed
            // in swapped order to match the view's orientation.
            if (image.rotationDegrees == 90 || image.rotationDegrees == 270) {
                ScanningManager.instance.setScale(width, height, image.height, image.width)
            } else {
                ScanningManager.instance.setScale(width, height, image.width, image.height)
            }
        }
        barcodes.forEach { barcode ->
            val boundingBox = barcode.boundingBox
            // Barcodes without a bounding box get no icon and cannot be clicked.
            if (boundingBox != null) {
                //图像
                val imageView = ImageView(context).apply {
                    addView(this, this@CustomGestureDetectorView.layoutParams)
                }
                val imageLayoutParams = imageView.layoutParams as LayoutParams
                imageLayoutParams.apply {
                    width = iconSize
                    height = iconSize
                    val targetRect = ScanningManager.instance.toRectF(boundingBox)
                    // Right and bottom margins stay zero; with iconHalfSize 52 and a rect centre
                    // at (200, 300) the icon's top-left sits at (148, 248).
                    setMargins(targetRect.centerX().toInt() - iconHalfSize, targetRect.centerY().toInt() - iconHalfSize, 0, 0)
                }
                imageView.layoutParams = imageLayoutParams
                imageView.setImageResource(R.drawable.icon_scan)
                // Each listener captures its own barcode, so a click reports the barcode under
                // that icon.
                imageView.setOnClickListener {
                    notifyBarcodeClicked(result, barcode, it)
                }
            }
        }
    }

    /**
     * 自定义手势Listener
     */
    var customTouchListener: CustomTouchListener? = null


    companion object {
        private val TAG: String = CustomGestureDetectorView::class.java.simpleName
        /**
         * Span change in pixels that one move event must exceed before a zoom callback fires.
         */
        private const val GESTURE_ZOOM_OFFSET = 10F
    }


    init {
        gestureDetector = GestureDetector(context, gestureListener)
        gestureDetector.setOnDoubleTapListener(doubleTapListener)
        // With long press off, GestureDetector does not call onLongPress.
        gestureDetector.setIsLongpressEnabled(false)
        iconSize = context.dpToPx(35f)
        iconHalfSize = iconSize / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result decides whether this view consumes the event; because onDown
        // returns true, every gesture that starts here is consumed.
        return gestureDetector.onTouchEvent(event)
    }
}
