/*
 * Shows a PermissionDialog, then calls show() on it again while capturing System.err. It checks
 * that the second call prints no exception and leaves the dialog added and on screen.
 */
package com.galdador.threebody.widget.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class DialogShowTest {

    @Test
    fun showingAShownDialogAgainKeepsItShownWithoutAFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PermissionDialog.create("相机")
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // show() swallows what it throws and prints it, so a failure shows only on stderr
        val err = ByteArrayOutputStream()
        val systemErr = System.err
        // autoFlush is true, so each println lands in the buffer at once.
        System.setErr(PrintStream(err, true))
        try {
            dialog.show(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restoring in finally means a throw here does not leave System.err captured for later
            // tests.
            System.setErr(systemErr)
        }

        // The captured text is the assertion message, so a failure shows what was printed.
        assertFalse(err.toString(), err.toString().contains("Exception"))
        assertTrue(dialog.isAdded)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
