package utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * Which ROM the device runs, from its system properties and model.
 */
object RomDetector {

    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"

    private val miuiVersionName: String by lazy { systemProperty(KEY_MIUI_VERSION_NAME) }

    fun isMiuiV5() = miuiVersionName == "V5"

    fun isMiuiV6() = miuiVersionName == "V6"

    fun isMiuiV7() = miuiVersionName == "V7"

    fun isMiuiV8() = miuiVersionName == "V8"

    fun isMiuiV9() = miuiVersionName == "V9"

    /** Models whose light status bar flag is known not to work. */
    fun isLightStatusBarUnsupported(): Boolean {
        val model = Build.MODEL.orEmpty()
        return model.contains("ZUK Z1", true) || model.contains("ZTE C2016", true)
    }

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
