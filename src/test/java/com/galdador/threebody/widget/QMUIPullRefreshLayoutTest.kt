/*
 * Drives QMUIPullRefreshLayout with synthetic touch streams to check when a release starts a
 * refresh. layout() builds a measured and laid-out 480 × 800 layout with one child and a listener
 * that counts starts and refreshes. pull() drags a finger straight down by the given distance and
 * lets go. The counters live on the test instance, which JUnit creates anew for each test, so both
 * start at 0.
 */
package com.galdador.threebody.widget

import android.app.Application
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import com.galdador.threebody.R
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout
import com.galdador.threebody.widget.qmuirefresh.setupPullRefresh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QMUIPullRefreshLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private var refreshes = 0
    private var starts = 0

    private fun layout(refreshHeight: Int) = QMUIPullRefreshLayout(context).apply {
        // The child gives the layout a target view to pull.
        addView(View(context))
        setupPullRefresh(context, enable = true, refreshHeight = refreshHeight)
        setOnPullRefreshListener(object : QMUIPullRefreshLayout.OnPullRefreshListener {
            override fun onStart() { starts++ }
            override fun onMove(offset: Int, percent: Int, overscroll: Int) {}
            override fun onRefresh() { refreshes++ }
        })
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // Inside apply, this four-argument call resolves to View.layout, not to the one-argument
        // builder above.
        layout(0, 0, 480, 800)
    }

    private fun QMUIPullRefreshLayout.pull(distance: Float) {
        val t = SystemClock.uptimeMillis()
        // Every event shares the same down time and event time, t.
        fun send(action: Int, y: Float) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        // The drag moves in ten equal steps: pull(400f) passes through y = 50, 90, … 410, and the
        // release comes at 410.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + distance * step / 10)
        send(MotionEvent.ACTION_UP, 10f + distance)
    }

    @Test
    fun releasePastTheRefreshOffsetFiresOnRefreshUntilFinished() {
        val layout = layout(refreshHeight = 100)
        layout.pull(400f)
        assertEquals(1, starts)
        assertEquals(1, refreshes)
        assertTrue(layout.isRefreshing)

        layout.pull(400f)   // no second refresh while one runs
        assertEquals(1, refreshes)
        layout.finishRefresh()
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun releaseShortOfTheOffsetOrWhenDisabledDoesNotRefresh() {
        val layout = layout(refreshHeight = 300)
        // 200 px of finger travel against a refresh height of 300 is released short of it.
        layout.pull(200f)
        assertEquals(0, refreshes)
        assertFalse(layout.isRefreshing)

        layout.isEnabled = false
        // With the layout disabled, even 800 px of travel does not refresh.
        layout.pull(800f)
        assertEquals(0, refreshes)
    }
}
