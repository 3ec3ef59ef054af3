/*
 * Tests SettingActivity's rows for logged-in and logged-out users. open builds a fresh activity
 * and binds ActivitySettingBinding, and opened gives the class name of the next started activity,
 * or null when none was started. The tests check which screen each row opens and that logged-out
 * users lose the logout and destroy rows. Logout must clear the cache and open MainActivity's home
 * tab. Destroying the account must make the server reject the old token.
 */
package com.galdador.threebody.ui.mine

import com.galdador.threebody.loginAs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivitySettingBinding
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.ui.MainActivity
import com.galdador.threebody.waitUntil
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.widget.dialog.AppUpdateDialog
import com.galdador.threebody.widget.dialog.CommonTipBtn2Dialog
import com.galdador.threebody.widget.dialog.UserDestroyDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open(): Pair<SettingActivity, ActivitySettingBinding> {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        return activity to ActivitySettingBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so successive calls see
     * successive clicks.
     */
    private fun SettingActivity.opened(): String? = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun rowsOpenTheirScreens() {
        loginAs("13800002001")
        val (activity, rows) = open()

        rows.mineinfoButton.performClick()
        assertEquals(MineInfoActivity::class.java.name, activity.opened())
        rows.alipayButton.performClick()
        assertEquals(AliPayActivity::class.java.name, activity.opened())
        rows.protocolButton.performClick()
        assertEquals(PrivacyActivity::class.java.name, activity.opened())
        rows.checkVersionButton.performClick()
        // The version check shows AppUpdateDialog only after a server reply, so the test waits for
        // it rather than reading at once.
        waitUntil { activity.supportFragmentManager.fragments.any { it is AppUpdateDialog } }
    }

    @Test
    fun loggedOutOnlyProtocolAndVersionWorkAndAccountRowsAreHidden() {
        UserCache.clearAll()
        val (activity, rows) = open()

        assertEquals(View.GONE, rows.logoutButton.visibility)
        assertEquals(View.GONE, rows.userDestroyButton.visibility)
        rows.alipayButton.performClick()
        assertEquals(LoginActivity::class.java.name, activity.opened())
        rows.protocolButton.performClick()
        assertEquals(PrivacyActivity::class.java.name, activity.opened())
    }

    @Test
    fun logoutClearsTheUserAndOpensHome() {
        loginAs("13800002002")
        val (activity, rows) = open()

        rows.logoutButton.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CommonTipBtn2Dialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CommonTipBtn2Dialog }
        // btn_right confirms the logout.
        dialog.requireView().findViewById<TextView>(R.id.btn_right).performClick()

        assertFalse(UserCache.userLoginState)
        // Logout leaves an empty token rather than null.
        assertEquals("", UserCache.userToken)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("home", home.getStringExtra(MainActivity.INTENT_PARAM_TAB_NAME))
    }

    @Test
    fun destroyRemovesTheAccountAndClearsTheUser() {
        loginAs("13800002003")
        // Keeps the token so the server can be asked about the destroyed account afterwards.
        val token = UserCache.userToken
        val (activity, rows) = open()

        rows.userDestroyButton.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is UserDestroyDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is UserDestroyDialog }
        // tv_privacy_n is the view clicked to confirm removal.
        dialog.requireView().findViewById<TextView>(R.id.tv_privacy_n).performClick()

        waitUntil { activity.isFinishing }
        assertFalse(UserCache.userLoginState)
        // Puts the saved token back in the cache, so the request below is made as the removed
        // user.
        UserCache.userToken = token
        // The test expects status -1 for a request made with the removed user's token.
        assertEquals(-1, runBlocking { ApiService.service.getUserInfo() }.status)
    }
}
