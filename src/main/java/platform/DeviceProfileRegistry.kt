package platform

import android.os.Build

/**
 * The device's brand and model, as Build reports them.
 */
object DeviceProfileRegistry {

    data class DeviceProfile(val brand: String?, val model: String?)

    fun getProfile(): DeviceProfile = DeviceProfile(Build.BRAND, Build.MODEL)
}
