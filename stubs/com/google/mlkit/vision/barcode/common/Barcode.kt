// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common): a code found by the
// barcode stand-in, with the format constants the app asks for (ML Kit's values).
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

class Barcode internal constructor(val rawValue: String?, val boundingBox: Rect?) {
    companion object {
        const val FORMAT_CODE_128 = 1
        const val FORMAT_CODE_39 = 2
        const val FORMAT_CODE_93 = 4
        const val FORMAT_CODABAR = 8
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
        const val FORMAT_QR_CODE = 256
        const val FORMAT_UPC_A = 512
        const val FORMAT_UPC_E = 1024
    }
}
