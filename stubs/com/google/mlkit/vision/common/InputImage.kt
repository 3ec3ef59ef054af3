// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), which is native and needs a
// newer androidx.core: an image from a bitmap or a camera (YUV) frame with its rotation, read as
// grey levels by the barcode stand-in.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image

class InputImage private constructor(
    private val bitmap: Bitmap?,
    private val mediaImage: Image?,
    val width: Int,
    val height: Int,
    /** Clockwise rotation that makes the image upright: 0, 90, 180 or 270. */
    val rotationDegrees: Int
) {

    /** One grey byte per pixel, row by row, as stored (not yet rotated). */
    internal fun luminance(): ByteArray {
        val out = ByteArray(width * height)
        if (bitmap != null) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            for (i in pixels.indices) {
                val p = pixels[i]
                out[i] = ((Color.red(p) + 2 * Color.green(p) + Color.blue(p)) / 4).toByte()
            }
        } else {
            // The Y plane of a YUV_420_888 frame is the grey image.
            val plane = mediaImage!!.planes[0]
            val buffer = plane.buffer
            for (y in 0 until height) {
                for (x in 0 until width) {
                    out[y * width + x] = buffer.get(y * plane.rowStride + x * plane.pixelStride)
                }
            }
        }
        return out
    }

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage =
            InputImage(bitmap, null, bitmap.width, bitmap.height, rotationDegrees)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage =
            InputImage(null, image, image.width, image.height, rotationDegrees)
    }
}
