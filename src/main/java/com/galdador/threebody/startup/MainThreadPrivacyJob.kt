/*
 * A main-thread startup task that collects cell information and starts ads. Cell information is
 * gathered only when both phone-state and fine-location permissions are granted. AdManager is then
 * started with firstAgree, which defaults to false.
 */
package com.galdador.threebody.startup

import android.Manifest
import android.content.Context
import android.util.Log
import com.hjq.permissions.XXPermissions
import com.rousetime.android_startup.AndroidStartup
import com.galdador.threebody.utils.ad.AdManager
import device.probe.CellInfoCollector

class MainThreadPrivacyJob(private val privacyAgreed: Boolean, private val firstAgree: Boolean = false) : AndroidStartup<Boolean>() {

    /**
     * 有电话状态和定位权限时收集设备信息
     */
    private fun initDeviceInfo(context: Context) {
        // Both permissions must be granted; if either is missing, nothing is collected and create
        // continues.
        if (XXPermissions.isGranted(context, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)) {
            CellInfoCollector.collectCellInfo(context)
        }

    }

    override fun create(context: Context): Boolean {
        // Writes the privacyAgreed flag at error level under this class's tag.
        Log.e("MainThreadPrivacyJob", privacyAgreed.toString())
        initDeviceInfo(context)
        // firstAgree comes from the constructor, false unless the caller sets it.
        AdManager.initAd(context, firstAgree)
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        // True makes the startup framework run create on the main thread.
        return true
    }

    /**
     * 若application需要等待所有的Initializer都初始化完成之后才能继续执行，则返回 true，反之则不需要
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }

}
