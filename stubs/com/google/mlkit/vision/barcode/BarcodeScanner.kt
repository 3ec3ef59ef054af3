// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit.vision.barcode), which is native: finds
// every code of the asked formats in the upright image with ZXing. No code is an empty list, as in
// ML Kit; a decoding error fails the task. Unlike ML Kit, codes with the same text count once.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) {

    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to options.formats.toList().mapNotNull { ZXING_FORMATS[it] },
        DecodeHintType.TRY_HARDER to true
    )

    /**
     * The decoding is done on the calling thread before the task is handed out, unlike ML Kit,
     * which detects in the background.
     */
    fun process(image: InputImage): Task<List<Barcode>> =
        try {
            Task(decode(image), null)
        } catch (e: Exception) {
            Task(null, e)
        }

    private fun decode(image: InputImage): List<Barcode> {
        val rotation = image.rotationDegrees
        val upright = rotate(image.luminance(), image.width, image.height, rotation)
        val sideways = rotation == 90 || rotation == 270
        val width = if (sideways) image.height else image.width
        val height = if (sideways) image.width else image.height
        val source = PlanarYUVLuminanceSource(upright, width, height, 0, 0, width, height, false)
        val reader = GenericMultipleBarcodeReader(MultiFormatReader())
        val results = try {
            reader.decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints)
        } catch (e: NotFoundException) {
            emptyArray()
        }
        return results.map { result ->
            val points = result.resultPoints.orEmpty().filterNotNull()
            // The box spans only ZXing's result points, which for a QR code are the centres of its
            // finder patterns, so it is smaller than the code, unlike ML Kit's box around the
            // whole code.
            val box = if (points.isEmpty()) null else Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
            )
            Barcode(result.text, box)
        }
    }

    /** Turns grey pixels stored [width] x [height] clockwise by [degrees]. */
    private fun rotate(src: ByteArray, width: Int, height: Int, degrees: Int): ByteArray {
        if (degrees % 360 == 0) return src
        val dst = ByteArray(src.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val to = when (degrees) {
                    90 -> x * height + (height - 1 - y)
                    180 -> (height - 1 - y) * width + (width - 1 - x)
                    else -> (width - 1 - x) * height + y
                }
                dst[to] = src[y * width + x]
            }
        }
        return dst
    }

    private companion object {
        val ZXING_FORMATS = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E
        )
    }
}
