/*
 * Calls AdManagerHolder.doCSJInit three times on the main thread, twice with a listener and once
 * with none. It checks that the listener hears success on both of its calls, including the one
 * made after the SDK is already initialised.
 */
package com.galdador.threebody.utils.ad

import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerHolderTest {

    @Test
    fun doCSJInitCallsItsListenerAgainOnceTheSdkIsInitialised() {
        val calls = mutableListOf<String>()
        val listener = object : AdManagerHolder.InitListener {
            // The listener is handed the continuation the caller waits on, so cancelling it ends
            // the launched coroutine, and a cancelled job still counts as completed.
            override fun onSuccess(continuation: CancellableContinuation<*>) {
                calls += "success"
                continuation.cancel()
            }

            override fun onFailure(continuation: CancellableContinuation<*>, code: Int, msg: String) {
                calls += "failure $code"
                continuation.cancel()
            }
        }
        val context = RuntimeEnvironment.getApplication()

        val first = MainScope().launch { AdManagerHolder.doCSJInit(context, listener) }
        // Idling the main looper runs the coroutine that MainScope dispatched there, so each call
        // finishes before the next one starts.
        shadowOf(Looper.getMainLooper()).idle()
        val second = MainScope().launch { AdManagerHolder.doCSJInit(context, listener) }
        shadowOf(Looper.getMainLooper()).idle()
        val withoutListener = MainScope().launch { AdManagerHolder.doCSJInit(context, null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(first.isCompleted && second.isCompleted && withoutListener.isCompleted)
        // The call with no listener adds nothing to the list, yet it must still complete.
        assertEquals(listOf("success", "success"), calls)
    }
}
