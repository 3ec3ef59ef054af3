/*
 * Turns the view's layout-change callback into a suspending call that returns after the next
 * layout change the view reports.
 */
package com.galdador.threebody.extension

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 挂起直到 View 下一次布局发生变化
 */
suspend fun awaitLayout(view: View) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed before resuming, so the continuation is resumed only once.
                v.removeOnLayoutChangeListener(this)
                continuation.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
        // On cancellation the listener is detached, so the view does not keep it.
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
    }
}
