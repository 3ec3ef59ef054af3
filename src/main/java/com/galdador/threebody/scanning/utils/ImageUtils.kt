/*
 * Converts a camera Image in YUV_420_888 into a Bitmap by packing it as NV21, compressing that to
 * JPEG and decoding the JPEG. It also judges whether a bitmap is dark from the average of all its
 * pixels. Both functions swallow exceptions, returning null or false instead.
 */
package com.galdador.threebody.scanning.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal object ImageUtils {
    @SuppressLint("UnsafeOptInUsageError")
    fun Image.imageToBitmap(): Bitmap? {
        return try {
            // Any other format is rejected with null, because the byte copy below assumes the YUV
            // plane layout.
            if (format != ImageFormat.YUV_420_888) {
                return null
            }
            val yBuffer = planes[0].buffer
            // NV21 expects V and U interleaved after the Y bytes; taking plane 2's buffer as that
            // block relies on the device storing the chroma planes interleaved.
            val vuBuffer = planes[2].buffer
            val ySize = yBuffer.remaining()
            val vuSize = vuBuffer.remaining()
            val nv21 = ByteArray(ySize + vuSize)
            yBuffer.get(nv21, 0, ySize)
            vuBuffer.get(nv21, ySize, vuSize)
            val yuvImage = YuvImage(
                nv21, ImageFormat.NV21, width,
                height, null
            )
            val out = ByteArrayOutputStream()
            // The JPEG round trip at quality 90 is how YuvImage output becomes a decodable Bitmap.
            yuvImage.compressToJpeg(
                Rect(0, 0, yuvImage.width, yuvImage.height),
                90,
                out
            )
            val imageBytes = out.toByteArray()
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: Exception) {
            // Any failure in the conversion yields null instead of an exception.
            null
        }
    }

    /**
     * 判断bitmap是否为黑色暗调
     */
    fun isDarkBitmap(bitmap: Bitmap): Boolean {
        var isDark = false
        try {
            val averageColor = averageColor(bitmap)
            // A pure black average is reported as dark without computing the ratio.
            if (averageColor == Color.BLACK) {
                return true
            }
            // 保留两位小数，使用固定的小数点符号以便能重新解析
            val result = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
                .format(1 - (Color.red(averageColor) + Color.green(averageColor) + Color.blue(averageColor)) / (3 * 255f)).toFloat()
            isDark = result >= 0.8
        } catch (e: Exception) {
        }
        // Stays false if anything above threw.
        return isDark
    }

    private fun averageColor(bitmap: Bitmap): Int {
        // Long sums keep large bitmaps from overflowing the running totals.
        var r = 0L
        var b = 0L
        var g = 0L
        var count = 0
        for (row in 0 until bitmap.height) {
            for (column in 0 until bitmap.width) {
                val pixel = bitmap.getPixel(column, row)
                count++
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
            }
        }
        // Integer division truncates each channel mean.
        return Color.rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }

}
