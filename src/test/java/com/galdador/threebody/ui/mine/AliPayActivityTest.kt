/*
 * Tests AliPayActivity's binding form against the shared StubServer for logged-in users. open
 * builds a new activity and binds ActivityAlipayBinding to its content view. The bind extension
 * fills account and name, checks that the button is enabled, clicks it and waits until UserCache
 * holds the account. One test binds and then rebinds an account, checking both the cache and the
 * server's user info. The other checks that a code request made while the server is down shows a
 * toast.
 */
package com.galdador.threebody.ui.mine

import com.galdador.threebody.loginAs
import android.view.View
import android.view.ViewGroup
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityAlipayBinding
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.waitUntil
import com.galdador.threebody.whileServerIsDown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AliPayActivityTest {

    private fun open(): ActivityAlipayBinding {
        val activity = Robolectric.buildActivity(AliPayActivity::class.java).setup().get()
        // The first child of the content frame is the layout's root view.
        return ActivityAlipayBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun ActivityAlipayBinding.bind(account: String, name: String) {
        etAliAccount.setText(account)
        etAliFactName.setText(name)
        // The button must be enabled once both fields are filled; the test shows it disabled with
        // the account alone.
        assertTrue(tvBind.isEnabled)
        tvBind.performClick()
        // The cached account changing to the new value is the sign that the bind request finished.
        waitUntil { UserCache.alipayNum == account }
    }

    @Test
    fun bindingSavesAccountAndNameAndTheAccountCanBeChanged() {
        loginAs("13800004001")
        val form = open()
        assertEquals(View.VISIBLE, form.tvBind.visibility)
        form.etAliAccount.setText("pay@example.com")
        // With an account but no name, the button stays disabled.
        assertFalse(form.tvBind.isEnabled)

        form.bind("pay@example.com", "张三")
        assertEquals("张三", UserCache.realName)
        assertEquals("pay@example.com", runBlocking { ApiService.service.getUserInfo() }.data!!.alipayNum)

        // A new screen must prefill both fields from what was saved.
        val again = open()
        assertEquals("pay@example.com", again.etAliAccount.text.toString())
        assertEquals("张三", again.etAliFactName.text.toString())
        again.bind("new@example.com", "张三")
        assertEquals("new@example.com", runBlocking { ApiService.service.getUserInfo() }.data!!.alipayNum)
    }

    @Test
    fun aCodeRequestThatReachesNoServerSaysSo() {
        loginAs("13800004002")
        val form = open()
        form.etPhone.setText("13800004002")
        // Counts toasts before the request, so any new toast ends the wait.
        val toasts = ShadowToast.shownToastCount()
        whileServerIsDown {
            form.tvGetCode.performClick()
            waitUntil { ShadowToast.shownToastCount() > toasts }
        }
    }
}
