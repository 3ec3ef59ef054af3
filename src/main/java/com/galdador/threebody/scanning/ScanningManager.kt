/*
 * Keeps the scan settings, one cached ML Kit scanner per scan type, and the scale factors used to
 * map detected boxes onto the screen. The order of calls matters: setScale must run before
 * toRectF, because both factors start at 0 and every mapped coordinate would be 0 until then.
 * start stores the config only when the camera permission is granted and then opens
 * ScanningActivity, so getConfig returns the last config that passed that check, or a default
 * ScanConfig. findLargestBarcode picks the closest code when several are in view.
 */
package com.galdador.threebody.scanning

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.galdador.threebody.scanning.config.ScanType
import com.galdador.threebody.scanning.config.ScanConfig

/**
 * The constructor is private, so the only instance is the one reached through instance.
 */
class ScanningManager private constructor() {

    private val tag = "ScanningManager"

    /**
     * 一维码配置
     */
    private var linearScanner: BarcodeScanner? = null

    /**
     * 二维码配置
     */
    private var qrScanner: BarcodeScanner? = null

    /**
     * 横向缩放比例
     */
    private var scaleX = 0f

    /**
     * 纵向缩放比例
     */
    private var scaleY = 0f

    companion object {
        /**
         * The synchronized lazy delegate builds the manager on first access and gives every later
         * caller that same object.
         */
        val instance: ScanningManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScanningManager()
        }
    }

    /**
     * 配置信息
     */
    private var config = ScanConfig()

    /**
     * Returns the config stored by the last start call that passed the permission check, or the
     * default ScanConfig.
     */
    fun getConfig(): ScanConfig = config

    /**
     * 根据不同的扫码类型返回不同的扫码配置
     */
    fun getScanner(@ScanType scanType: Int): BarcodeScanner {
        // Only CODE_BAR selects the one-dimensional formats; any other value, QR_CODE included,
        // goes to the QR branch.
        return if (scanType == ScanType.CODE_BAR) {
            // The client is built on the first request for this type and reused after that; the QR
            // branch below works the same way.
            if (linearScanner == null) {
                /**
                 * 配置需要扫码的类型
                 */
                val options = BarcodeScannerOptions
                    .Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_CODE_128,
                        Barcode.FORMAT_CODE_39,
                        Barcode.FORMAT_CODE_93,
                        Barcode.FORMAT_CODABAR,
                        Barcode.FORMAT_EAN_13,
                        Barcode.FORMAT_EAN_8,
                        Barcode.FORMAT_UPC_A,
                        Barcode.FORMAT_UPC_E
                    )
                    .build()
                linearScanner = BarcodeScanning.getClient(options)
            }
            linearScanner!!
        } else {
            if (qrScanner == null) {
                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
                qrScanner = BarcodeScanning.getClient(options)
            }
            qrScanner!!
        }
    }

    /**
     * 根据扫描到的二维码，找出面积最大的内容，否则如果有多个二维码时，当我们重复放置同一个二维码在屏幕前时，
     * 且内容完全一致，这样非常不易于识别扫码。 根据对象的内容，我们跟进面积进行筛选，因为越大的面积，就距离二维码越近，而我们需要找出距离最近的二维码内容，而非随机取值。
     */
    fun findLargestBarcode(barcodes: List<Barcode>): Barcode? {
        // 如果二维码为空，我们直接返回空对象
        if (barcodes.isEmpty()) {
            return null
        }
        // 初始化面积，以及需要遴选出来的二维码索引
        var largestArea = 0
        // index starts at 0, so if no barcode has both a bounding box and a non-empty raw value,
        // the first barcode is returned even though it did not qualify.
        var index = 0
        var i = 0

        for (obj in barcodes) {

            // 获取当前的二维码的区域面积，并且存在二维码字符串信息的数据才能被纳入遴选队列
            obj.boundingBox?.let {
                val area = it.width() * it.height()
                // The strict comparison keeps the earlier barcode on equal areas. Example: a
                // 100x100 box with a value (area 10000) beats a 120x120 box whose raw value is
                // empty, because the larger one is skipped.
                if (area > largestArea) {
                    if (!obj.rawValue.isNullOrEmpty()) {
                        index = i
                        largestArea = area
                    }
                }
            }
            i++
        }
        return barcodes[index]
    }

    /**
     * 获取原始图像正常比例
     * 相机获取的画面，图像宽度和高度是固定的，但是手机屏幕的比例跟图像比例是不匹配的，这就导致在渲染画面的时候需要放大或缩小长宽，
     * 否则会出现变形。而扫描的也是变形后的图像，那么我们需要把一维码和二维码扫描的坐标还原到原来的图像坐标的比例。
     */
    fun setScale(
        sourceWidth: Int,
        sourceHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        // Example: a 1080x1920 source drawn on a 720x1280 target gives scaleX = 1080 / 720 = 1.5
        // and scaleY = 1920 / 1280 = 1.5.
        scaleX = sourceWidth.toFloat() / targetWidth
        scaleY = sourceHeight.toFloat() / targetHeight
    }

    /**
     * Multiplies by the factor from setScale; before setScale runs the factor is 0 and the result
     * is always 0.
     */
    private fun toScreenX(originX: Float): Float {
        return originX * scaleX
    }

    private fun toScreenY(originY: Float): Float {
        return originY * scaleY
    }

    /**
     * 按缩放比例把[Rect]转换为[RectF]
     */
    fun toRectF(originRect: Rect): RectF {
        // Each edge is scaled on its own axis; with scaleX 1.5, a left edge of 10 becomes 15.
        return RectF(
            toScreenX(originRect.left.toFloat()),
            toScreenY(originRect.top.toFloat()),
            toScreenX(originRect.right.toFloat()),
            toScreenY(originRect.bottom.toFloat())
        )
    }

    /**
     * 开始扫码
     */
    @SuppressLint("MissingPermission")
    fun start(context: Context, config: ScanConfig) {

        // Without the camera permission it returns silently, leaving the old config in place and
        // opening no activity.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        /**
         * 启动必要参数配置
         */
        this.config = config

        val intent = Intent(context, ScanningActivity::class.java)
        context.startActivity(intent)
    }

}
