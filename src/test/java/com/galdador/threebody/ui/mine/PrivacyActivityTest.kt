/*
 * Checks three screens of the privacy area. PrivacyActivity's rows must open PermissonActivity,
 * and WebViewActivity with the service and privacy protocol urls. PermissonActivity must show each
 * permission's state, open the app's system settings page and read the state again on resume.
 * SettingPhoneActivity must show its title and close from the title bar's left view. Each test
 * binds the screen's view binding to the content frame's first child.
 */
package com.galdador.threebody.ui.mine

import android.Manifest
import android.provider.Settings
import android.view.ViewGroup
import com.galdador.threebody.R
import com.galdador.threebody.databinding.ActivityPermissionBinding
import com.galdador.threebody.databinding.ActivityPrivacyBinding
import com.galdador.threebody.databinding.ActivitySetphoneBinding
import com.galdador.threebody.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {

    @Test
    fun privacyCentreOpensPermissionsAndBothProtocolPages() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val rows = ActivityPrivacyBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        rows.btnPermission.performClick()
        assertEquals(PermissonActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        rows.btnServiceProtocol.performClick()
        // Both intents are taken in click order, so the list below pairs service first and privacy
        // second.
        val service = shadowOf(activity).nextStartedActivity
        rows.btnPrivacyProtocol.performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, service.component!!.className)
        // The url extras must equal the protocol string resources exactly.
        assertEquals(listOf(activity.getString(R.string.platform_server_protocol), activity.getString(R.string.user_privacy_protocol)),
            listOf(service, privacy).map { it.getStringExtra("url") })
    }

    @Test
    fun permissionsShowTheirGrantReReadOnResumeAndOpenTheSystemSettings() {
        val controller = Robolectric.buildActivity(PermissonActivity::class.java).setup()
        val screen = ActivityPermissionBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // An ungranted permission shows the settings text on its row.
        assertEquals("权限设置", screen.tvCameraPower.text.toString())

        screen.tvCameraPower.performClick()
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app through a package: uri.
        assertEquals("package:" + controller.get().packageName, settings.dataString)
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.CAMERA)
        // Pausing and resuming makes the screen read the grants again, so the camera row now shows
        // allowed while the ungranted phone row is unchanged.
        controller.pause().resume()

        assertEquals("已允许", screen.tvCameraPower.text.toString())
        assertEquals("权限设置", screen.tvPhonePower.text.toString())
    }

    @Test
    fun bindPhoneScreenOpensWithItsTitleBar() {
        val controller = Robolectric.buildActivity(SettingPhoneActivity::class.java).setup()
        val screen = ActivitySetphoneBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        assertEquals("绑定手机号", screen.titleBar.title.toString())
        screen.titleBar.leftView.performClick()
        assertTrue(controller.get().isFinishing)
    }
}
