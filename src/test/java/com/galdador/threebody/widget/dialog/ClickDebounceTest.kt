/*
 * Shows a CommonTipBtn2Dialog in a bare AppCompatActivity and taps its right button three times,
 * checking that a second tap inside the debounce delay is dropped and that one after the delay
 * goes through.
 */
package com.galdador.threebody.widget.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDebounceTest {

    @Test
    fun aSecondTapWithinTheDelayIsIgnoredAndALaterOnePasses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var taps = 0
        val dialog = CommonTipBtn2Dialog.create().setMessage("确定吗？").setRightButton("确定") { taps++ }
        dialog.show(activity.supportFragmentManager)
        // show() commits asynchronously, so idling the looper attaches the dialog's view before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val button = dialog.requireView().findViewById<android.view.View>(com.galdador.threebody.R.id.btn_right)

        button.performClick()
        button.performClick()
        assertEquals(1, taps)

        // This waits in real time, not on the looper's clock; the delay must be under 650 ms for
        // the next tap to count.
        Thread.sleep(650)
        button.performClick()
        assertEquals(2, taps)
    }
}
