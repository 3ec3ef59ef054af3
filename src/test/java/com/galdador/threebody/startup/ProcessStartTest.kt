/*
 * Checks that the Robolectric application is both App.instance and ContextProvider.context. It
 * then checks that the privacy jobs, once agreed to, store the device's cell info. One LTE cell is
 * installed on the shadow TelephonyManager and the phone and location permissions are granted.
 * Only after that are setPrivacyAgreed and startPrivacyJobs called.
 */
package com.galdador.threebody.startup

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import app.startup.StartupLauncher
import com.galdador.threebody.App
import com.galdador.threebody.cache.DeviceCache
import com.galdador.threebody.context.ContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder

@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {

    @Test
    fun startsMainProcessAndRunsPrivacyJobsOnceAgreed() {
        val app = RuntimeEnvironment.getApplication() as App
        // assertSame requires the very same object, not an equal one.
        assertSame(app, App.instance)
        assertSame(app, ContextProvider.context)

        // agreeing to the privacy terms runs the privacy jobs: the cell info is stored
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        // The builder values give the expected JSON below: mcc "460", mnc "01", ci 1234 and tac
        // 56.
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setCi(1234).setTac(56).build()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setCellIdentity(identity).build()))
        StartupLauncher.setPrivacyAgreed(app, true)
        StartupLauncher.startPrivacyJobs(app, true, true)
        // Traced from the cell: mcc "460" becomes the number 460, mnc "01" becomes 1, tac 56 is
        // stored as lac, and ci stays 1234.
        assertEquals("""[{"mcc":460,"mnc":1,"lac":56,"ci":1234}]""", DeviceCache.cellInfo)
    }
}
