/*
 * Drives LoginActivity through the SMS-code login against the shared StubServer, which records the
 * last code it sent for each phone so the test can type it back. openLogin builds the activity,
 * ticks the agreement box and fills the phone field. The tests cover a good login, requests
 * blocked before any network call, a request made while the server is down, a wrong code, the
 * resend countdown and the privacy link. Each test uses its own phone number, so lastCode never
 * returns a code from another test.
 */
package com.galdador.threebody.ui.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.web.WebViewActivity
import com.galdador.threebody.waitUntil
import com.galdador.threebody.whileServerIsDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = StubServer.shared

    /**
     * Ticks the agreement box by default, since without it asking for a code only raises a toast,
     * as the second test shows.
     */
    private fun openLogin(phone: String) = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also {
        it.binding.cbProtocol.isChecked = true
        it.binding.etPhone.setText(phone)
    }

    @Test
    fun logsInWithTheSmsCodeCachesTheUserAndCloses() {
        val phone = "13900000001"
        val activity = openLogin(phone)

        activity.binding.tvGetCode.performClick()
        // A non-null lastCode means the server sent a code; the disabled button means the
        // countdown started.
        waitUntil { server.lastCode(phone) != null && !activity.binding.tvGetCode.isEnabled }
        activity.binding.etCode.setText(server.lastCode(phone))
        activity.binding.btnLogin.performClick()
        // isFinishing is the sign that login succeeded and the activity closed itself.
        waitUntil { activity.isFinishing }

        assertTrue(UserCache.userLoginState)
        assertEquals(phone, UserCache.phone)
        assertTrue(UserCache.userToken!!.isNotEmpty())
    }

    @Test
    fun sendsNothingWithoutTheAgreementOrAPhone() {
        val phone = "13900000002"
        val activity = openLogin(phone)
        activity.binding.cbProtocol.isChecked = false
        activity.binding.tvGetCode.performClick()
        // Runs the queued main-looper tasks so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请阅读并勾选用户协议", ShadowToast.getTextOfLatestToast())

        activity.binding.cbProtocol.isChecked = true
        activity.binding.etPhone.setText("")
        activity.binding.tvGetCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast())

        // a request would have shown the loading dialog at once
        assertNull(ShadowDialog.getLatestDialog())
        // The server recorded no code for this phone, so no request reached it.
        assertNull(server.lastCode(phone))
    }

    @Test
    fun aCodeRequestThatReachesNoServerSaysSo() {
        val activity = openLogin("13900000006")
        // Counts toasts before the request, so any new toast, whatever its text, ends the wait.
        val toasts = ShadowToast.shownToastCount()
        whileServerIsDown {
            activity.binding.tvGetCode.performClick()
            waitUntil { ShadowToast.shownToastCount() > toasts }
        }
        // The button stays enabled after the failed request, so no countdown started and the user
        // can try again.
        assertTrue(activity.binding.tvGetCode.isEnabled)
    }

    @Test
    fun aWrongCodeLeavesTheUserLoggedOut() {
        val phone = "13900000003"
        // Set false first, so the check below cannot pass because of a login left over from
        // another test.
        UserCache.userLoginState = false
        val activity = openLogin(phone)
        activity.binding.tvGetCode.performClick()
        waitUntil { server.lastCode(phone) != null }

        // Picks a code that surely differs from the one sent: 000000, or 111111 when 000000
        // happens to be the real code.
        activity.binding.etCode.setText("000000".takeIf { it != server.lastCode(phone) } ?: "111111")
        activity.binding.btnLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        assertFalse(activity.isFinishing)
        assertFalse(UserCache.userLoginState)
    }

    @Test
    fun theResendCountdownRestartsOnASecondRequest() {
        val phone = "13900000004"
        val activity = openLogin(phone)
        val getCode = activity.binding.tvGetCode
        getCode.performClick()
        waitUntil { !getCode.isEnabled }

        // Advancing 61 seconds runs past the countdown, so the button shows the resend text and is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
        assertEquals(activity.getString(R.string.str_resend_sms), getCode.text.toString())
        assertTrue(getCode.isEnabled)

        getCode.performClick()
        waitUntil { !getCode.isEnabled }
        // One second into the new countdown the text shows 59, so it restarted from the top rather
        // than going on from the old one.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(activity.getString(R.string.str_resend_sms_seconds_countdown, "59"), getCode.text.toString())
    }

    @Test
    fun thePrivacyPolicyLinkOpensTheWebPageAtItsUrl() {
        val activity = openLogin("13900000005")
        val text = activity.binding.astPrivacy.text as Spanned
        // Index 1 is the second clickable span in the agreement text, and its click starts the
        // privacy page.
        text.getSpans(0, text.length, ClickableSpan::class.java)[1].onClick(activity.binding.astPrivacy)

        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The WebView is the first child of llWebContainer.
        val webView = page.binding.llWebContainer.getChildAt(0) as android.webkit.WebView

        // the page is on the app's server, here the stand-in
        val url = shadowOf(webView).lastLoadedUrl
        // The resource url's host part is replaced with the base url from the
        // StubServer.BASE_URL_PROPERTY system property before comparing.
        assertEquals(activity.getString(R.string.user_privacy_protocol).replace("https://api.example", System.getProperty(StubServer.BASE_URL_PROPERTY)), url)
        // Fetching the url must return a page whose text contains the privacy-policy title.
        assertTrue(java.net.URL(url).readText().contains("隐私政策"))
    }
}
