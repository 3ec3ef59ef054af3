// Stand-in for ML Kit's BarcodeScanning entry point (com.google.mlkit.vision.barcode), which is
// native: hands out scanners that decode with ZXing.
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}
