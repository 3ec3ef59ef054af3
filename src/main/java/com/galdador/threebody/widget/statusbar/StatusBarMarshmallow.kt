/*
 * Switches the status bar icons between dark and light styles by trying, in order, MIUI's extra
 * window flag through reflection, Meizu's private layout-params field, and then the Android 6.0
 * system UI flag. The first approach that works is cached in statusBarType, so later calls,
 * including resets, go straight to it without probing again. The reflective steps sit inside
 * catch-all blocks, so a ROM without those hidden members simply yields false.
 */
package com.galdador.threebody.widget.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IntDef
import utils.RomDetector
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 状态栏亮色模式适配，依次尝试 MIUI、Flyme 和 6.0 系统 API
 */
object StatusBarMarshmallow {

    /**
     * StatusBar type
     */
    private const val STATUS_BAR_TYPE_UNKNOWN = 0
    private const val STATUS_BAR_TYPE_MIUI = 1
    private const val STATUS_BAR_TYPE_FLYME = 2
    private const val STATUS_BAR_TYPE_MARSHMALLOW = 3

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        STATUS_BAR_TYPE_UNKNOWN,
        STATUS_BAR_TYPE_MIUI,
        STATUS_BAR_TYPE_FLYME,
        STATUS_BAR_TYPE_MARSHMALLOW
    )
    private annotation class StatusBarType

    /**
     * Set only by setLightStatusBar on its first success and never set back to UNKNOWN, so the
     * approach is chosen once for the life of the process.
     */
    @StatusBarType
    private var statusBarType = STATUS_BAR_TYPE_UNKNOWN

    private fun canUseLightStatusBar(): Boolean {
        // Kotlin's && binds tighter than ||, so the SDK limit applies only to MIUI V9; V5 through
        // V8 qualify on any SDK.
        return RomDetector.isMiuiV9() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || RomDetector.isMiuiV5()
            || RomDetector.isMiuiV6()
            || RomDetector.isMiuiV7()
            || RomDetector.isMiuiV8()
    }

    private fun setLightStatusBarByType(activity: Activity, @StatusBarType type: Int): Boolean {
        if (type == STATUS_BAR_TYPE_MIUI) {
            return setMiuiLightStatusBar(activity.window, true)
        } else if (type == STATUS_BAR_TYPE_FLYME) {
            return setMeizuLightStatusBar(activity.window, true)
        } else if (type == STATUS_BAR_TYPE_MARSHMALLOW) {
            return applySystemUiFlags(activity.window, true)
        }
        return false
    }

    @SuppressLint("ObsoleteSdkInt")
    fun setLightStatusBar(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }

        // This check runs before the cached type, so an unsupported ROM returns false even after a
        // type has been cached.
        if (RomDetector.isLightStatusBarUnsupported()) {
            return false
        }
        if (statusBarType != STATUS_BAR_TYPE_UNKNOWN) {
            return setLightStatusBarByType(activity, statusBarType)
        }

        if (canUseLightStatusBar() && setMiuiLightStatusBar(activity.window, true)) {
            statusBarType = STATUS_BAR_TYPE_MIUI
            return true
        }

        // setMeizuLightStatusBar applies the system UI flags before its reflection, so on a
        // non-Meizu device with SDK 23 or higher the system flag is already set by the time the
        // next branch runs.
        if (setMeizuLightStatusBar(activity.window, true)) {
            statusBarType = STATUS_BAR_TYPE_FLYME
            return true
        }

        // From SDK 23 the system flag is taken to work, so success is reported without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applySystemUiFlags(activity.window, true)
            statusBarType = STATUS_BAR_TYPE_MARSHMALLOW
            return true
        }

        return false
    }

    fun resetLightStatusBar(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        // Nothing was ever switched on, so there is nothing to undo and the call reports success.
        if (statusBarType == STATUS_BAR_TYPE_UNKNOWN) {
            return true
        }
        if (statusBarType == STATUS_BAR_TYPE_MIUI) {
            return setMiuiLightStatusBar(activity.window, false)
        }
        if (statusBarType == STATUS_BAR_TYPE_FLYME) {
            return setMeizuLightStatusBar(activity.window, false)
        }
        if (statusBarType == STATUS_BAR_TYPE_MARSHMALLOW) {
            return applySystemUiFlags(activity.window, false)
        }

        return true
    }

    /**
     * 修改 miui 状态栏字体颜色
     */
    @SuppressLint("PrivateApi", "ObsoleteSdkInt")
    fun setMiuiLightStatusBar(window: Window?, lightStatusBar: Boolean): Boolean {
        var result = false

        if (window != null) {
            val clazz = window.javaClass

            try {
                // The dark-mode bit is read from a static field of MIUI's hidden LayoutParams
                // class, so its value comes from the device at runtime. A missing class, field or
                // method lands in the catch and leaves result false.
                val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                @SuppressLint("PrivateApi")
                val field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkModeFlag = field.getInt(layoutParamsClass)
                val setExtraFlags = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)

                if (lightStatusBar) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag)
                }

                result = true
            } catch (ignored: Exception) {
            }

        }

        return result
    }

    /**
     * 修改魅族状态栏字体颜色
     */
    fun setMeizuLightStatusBar(window: Window?, lightStatusBar: Boolean): Boolean {
        var result = false
        if (window != null) {
            // The system flags change even when the Meizu fields below are missing and result
            // stays false.
            applySystemUiFlags(window, lightStatusBar)
            try {
                val lp = window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag field is static, so no receiver is needed. The bit is then OR-ed in or
                // masked out, e.g. flags 1 with bit 4 becomes 5 when enabling, and 5 becomes 1
                // when disabling.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                if (lightStatusBar) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // The modified attributes are assigned back because editing the copy from
                // window.attributes does not by itself update the window.
                window.attributes = lp
                result = true
            } catch (ignored: Exception) {
            }

        }
        return result
    }

    /**
     * 设置Window的状态栏图标显示为dark模式（灰色）还是light模式（白色）
     */
    private fun applySystemUiFlags(window: Window, lightStatusBar: Boolean): Boolean {
        val decorView = window.decorView
        // The assignment below replaces the whole visibility. Only those of the six layout and
        // hide flags that are currently on survive, so any other bits are dropped. Turning light
        // mode off starts from LAYOUT_STABLE instead of the light flag.
        val flags = buildSystemUiFlags(window, if (lightStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = flags
        //MIUI 单独处理
        if (RomDetector.isMiuiV9()) {
            setMiuiLightStatusBar(window, lightStatusBar)
        }

        return true
    }

    /**
     * 搜寻FLAG，添加到flags里面
     */
    private fun buildSystemUiFlags(window: Window, originFlags: Int): Int {
        var flags = originFlags

        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN)
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        flags = addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        return flags
    }

    fun addFlagIfSet(window: Window, flags: Int, flag: Int): Int {
        // The infix and binds tighter than ==, so this tests whether every bit of flag is on in
        // the current visibility; e.g. visibility 0x6 with flag 0x4 adds 0x4.
        if (window.decorView.systemUiVisibility and flag == flag) {
            return flags or flag
        } else {
            return flags
        }
    }

}
