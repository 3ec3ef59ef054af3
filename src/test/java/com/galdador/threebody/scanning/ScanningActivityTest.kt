/*
 * Drives ScanningActivity's album path end to end. A plain host activity calls
 * ScanningManager.start with a listener that records successes, and the intent it starts opens the
 * screen. A picture is then written to the cache directory and returned as the result of the
 * album's ACTION_GET_CONTENT request. The QR test expects the encoded text at the listener and the
 * screen finishing. The blank-picture test expects the no-data tip and no listener call.
 */
package com.galdador.threebody.scanning

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.galdador.threebody.R
import com.galdador.threebody.scanning.config.ScanConfig
import com.galdador.threebody.scanning.interfaces.ScanResultListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// No camera under Robolectric: the screen opens without preview and the album path is used.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanningActivityTest {

    /**
     * Holds the values passed to onSuccessListener, in order. JUnit creates a new instance for
     * each test, so each test starts with an empty list.
     */
    private val results = mutableListOf<String?>()

    private val listener = object : ScanResultListener {
        override fun onSuccessListener(value: String?) {
            results += value
        }

        override fun onFailureListener(error: String) {
        }

        override fun onCompleteListener(value: String?) {
        }
    }

    /** Opens the screen through ScanningManager.start and picks [picture] from the album. */
    private fun scanFromAlbum(picture: Bitmap): ScanningActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScanningManager.instance.start(host, ScanConfig(_listener = listener))
        // The screen is built from the intent that ScanningManager.start launched from the host,
        // so it carries that intent's extras.
        val screen = Robolectric.buildActivity(ScanningActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val file = File(app.cacheDir, "picked.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.binding.album.performClick()
        // The album button must start an activity for result; the assertion checks that it asks
        // for ACTION_GET_CONTENT.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picture comes back as RESULT_OK with a file Uri. Idling the looper then runs any
        // work posted to the main thread.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun qrPictureFromAlbumReachesListenerAndClosesScreen() {
        val matrix = QRCodeWriter().encode("INVITE-7Q2", BarcodeFormat.QR_CODE, 240, 240)
        val qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Each module of the matrix becomes one pixel: black where the matrix bit is set, white
        // elsewhere.
        for (y in 0 until 240) for (x in 0 until 240) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)

        val screen = scanFromAlbum(qr)

        assertEquals(listOf<String?>("INVITE-7Q2"), results)
        // A successful decode also finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pictureWithoutCodeShowsNoDataTip() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        val screen = scanFromAlbum(blank)

        // The tip view must be shown and must carry the file_scan_code_nodata text.
        assertEquals(View.VISIBLE, screen.binding.tvFileScaneTip.visibility)
        assertEquals(screen.getString(R.string.file_scan_code_nodata), screen.binding.tvFileScaneTip.text.toString())
        assertTrue(results.isEmpty())
    }
}
