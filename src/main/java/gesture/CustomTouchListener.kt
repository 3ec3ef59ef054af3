package gesture

/**
 * The touch callback of CustomGestureDetectorView: taps and long press with the touch point, and
 * pinch zoom steps.
 */
interface CustomTouchListener {
    fun onSingleTap(x: Float, y: Float)
    fun onDoubleTap(x: Float, y: Float)
    fun onLongPress(x: Float, y: Float)
    fun onZoomIn()
    fun onZoomOut()
}
