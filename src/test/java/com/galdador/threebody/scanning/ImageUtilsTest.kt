/*
 * Checks ImageUtils.isDarkBitmap on 40x30 bitmaps filled with one colour.
 */
package com.galdador.threebody.scanning

import android.graphics.Bitmap
import android.graphics.Color
import com.galdador.threebody.scanning.utils.ImageUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageUtilsTest {

    /**
     * eraseColor gives every pixel the same value, so the result depends only on that colour.
     */
    private fun filled(color: Int) = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun darkMeansLittleLightInAllChannels() {
        // rgb(20, 25, 30) is low in every channel and must count as dark. Cyan (0, 255, 255) and
        // white must not.
        assertTrue(ImageUtils.isDarkBitmap(filled(Color.rgb(20, 25, 30))))
        // No red, but bright green and blue: not dark.
        assertFalse(ImageUtils.isDarkBitmap(filled(Color.CYAN)))
        assertFalse(ImageUtils.isDarkBitmap(filled(Color.WHITE)))
    }
}
