/*
 * Decides whether the screen has a notch by asking three vendor-specific sources, and turns that
 * answer into a scale factor. Huawei and Vivo are probed by reflection on classes loaded through
 * the app's class loader; OPPO is probed through a system feature flag. Each probe catches its own
 * failures and leaves the result false, so a missing class or method gives "no notch" instead of a
 * crash. Non-Exception throwables are swallowed without a log line in the Huawei and Vivo probes.
 * Nothing is cached, so each call repeats the probes.
 */
package device.probe

import android.content.Context
import android.os.Build
import logging.Logger

object NotchDetector {

    fun hasHuaweiNotch(context: Context): Boolean {
        var ret = false
        try {
            val classLoader = context.classLoader
            val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // The method is static, so the class object passed as receiver is ignored by invoke.
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.log("hasNotchAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Logger.log("hasNotchAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
            Logger.log("hasNotchAtHuawei Exception")
        } catch (e: Throwable) {
        }
        return ret
    }

    fun hasVivoNotch(context: Context): Boolean {
        // The model V1911A, matched without regard to case, is reported as having no notch and is
        // never probed.
        if (Build.MODEL.equals("V1911A", true)) {
            return false
        }
        var ret = false
        try {
            val classLoader = context.classLoader
            val FtFeature = classLoader.loadClass("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            ret = get.invoke(FtFeature, 0x00000020) as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.log("hasNotchAtVivo ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Logger.log("hasNotchAtVivo NoSuchMethodException")
        } catch (e: Exception) {
            Logger.log("hasNotchAtVivo Exception")
        } catch (e: Throwable) {
        }
        return ret
    }

    fun hasOppoNotch(context: Context): Boolean {
        var ret = false
        try {
            ret = context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        } catch (e: ClassNotFoundException) {
            Logger.log("hasNotchAtOPPO ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Logger.log("hasNotchAtOPPO NoSuchMethodException")
        } catch (e: Exception) {
            Logger.log("hasNotchAtOPPO Exception")
        }
        return ret
    }

    /**
     * Short-circuits in the order Huawei, Vivo, OPPO, and stops at the first probe that returns
     * true.
     */
    fun hasNotch(context: Context) = hasHuaweiNotch(context) || hasVivoNotch(context) || hasOppoNotch(context)

    fun getNotchScale(context: Context): Float {
        // Huawei is checked first, so a device that answers yes to more than one probe still gets
        // 1.2. For example, a Vivo device with a notch fails the Huawei and OPPO checks, passes
        // the Vivo check, and gets 1.3.
        return if (hasHuaweiNotch(context)) {
            1.2f
        } else if (hasOppoNotch(context) || hasVivoNotch(context)) {
            1.3f
        } else {
            1.0f
        }
    }
}
