/*
 * Returns 100 when the brand is exactly "blackberry" and the model contains "bbf100" in any case,
 * and 300 otherwise. A null model counts as no match.
 */
package device.quirks

import platform.DeviceProfileRegistry

object BlackberryQuirk {

    fun getQuirkValue(): Int {
        return if (isBlackberryBbf100Device()) {
            100
        } else {
            300
        }
    }

    fun isBlackberryBbf100Device(): Boolean {
        val profile = DeviceProfileRegistry.getProfile()
        return profile.brand == "blackberry" &&
                profile.model?.lowercase()?.contains("bbf100") == true
    }
}
