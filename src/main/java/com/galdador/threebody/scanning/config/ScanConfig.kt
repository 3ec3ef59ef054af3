package com.galdador.threebody.scanning.config

import android.graphics.Rect
import com.galdador.threebody.scanning.interfaces.ScanResultListener

/**
 * 扫码配置: kept by ScanningManager.start for the scanning screen. The no-arg default scans once
 * and reports to nobody.
 */
class ScanConfig(
    _continuous: Boolean = false,
    _jsonResult: Int = 0,
    _scanningRect: Rect? = null,
    _listener: ScanResultListener? = null
) {
    /** 连续扫码: the screen stays open after a code is found. */
    val continuous = _continuous
    val jsonResult = _jsonResult
    val scanningRect = _scanningRect
    val listener = _listener
}
