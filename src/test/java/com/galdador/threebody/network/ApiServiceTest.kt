/*
 * Runs ApiService against StubServer. It covers login with the SMS code the server recorded, a
 * later call made with the returned token, and the statuses BaseViewModel.suspendSafeCall gives
 * for an empty token and for an unreachable server. It also covers DownLoadScope's callback order
 * for a download. The tests share the process-wide UserCache and server, so each sets the token it
 * relies on.
 */
package com.galdador.threebody.network

import com.galdador.threebody.base.BaseViewModel
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.network.io.DownLoadScope
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.waitUntil
import com.galdador.threebody.whileServerIsDown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    /**
     * One server instance serves every test. lastCode reads the code it issued to a phone.
     */
    private val server = StubServer.shared
    private val api = ApiService.service

    @Test
    fun loginWithPrintedCodeGivesTokenThatLaterCallsCarry() = runBlocking {
        val phone = "13800000001"
        api.sendSmsCode(hashMapOf("phone" to phone))
        val login = api.login(hashMapOf("phone" to phone, "smscode" to server.lastCode(phone)!!))
        // Later calls read the token from UserCache. The assertions then check that the server
        // resolved it to the user who logged in.
        UserCache.userToken = login.data!!.token

        val info = api.getUserInfo()

        assertEquals(0, info.status)
        assertEquals(login.data!!.userInfo!!.userId, info.data!!.userId)
    }

    @Test
    fun callWithoutTokenGetsMinusOneAndOpensLogin() = runBlocking {
        // With an empty token, the expected -1 and the LoginActivity start come from
        // suspendSafeCall's handling of the answer.
        UserCache.userToken = ""

        val response = BaseViewModel().suspendSafeCall { api.getScoreCount() }

        assertEquals(-1, response.status)
        // This takes the first activity start that the application shadow recorded.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun failingConnectionBecomesStatusSeven() = runBlocking {
        whileServerIsDown {
            // The port is closed inside the block, so the call cannot connect. Status 7 is what
            // suspendSafeCall is expected to return.
            assertEquals(7, BaseViewModel().suspendSafeCall { api.getBanners() }.status)
        }
    }

    @Test
    fun downloadReportsPrepareStartPercentAndSavedPath() {
        // The download URL comes from the version check response.
        val url = runBlocking { api.checkAppVersion("10000") }.data!!.url!!
        val events = mutableListOf<String>()
        DownLoadScope(url) {
            onPrepare { events += "prepare" }
            onStart { events += "start" }
            onProgress { events += "progress $it" }
            onSuccess { events += "success $it" }
            onFailure { events += "failure $it" }
        }.start()

        // The wait ends on either terminal callback, so a failure shows up in the list comparison
        // instead of as a timeout.
        waitUntil { events.any { it.startsWith("success") || it.startsWith("failure") } }

        val saved = File(ContextProvider.context.filesDir, "download/" + url.substringAfterLast('/'))
        // Exactly one progress event, at 100, is expected. The file is saved under files/download,
        // named after the last segment of the URL.
        assertEquals(listOf("prepare", "start", "progress 100", "success ${saved.path}"), events)
        assertEquals(true, saved.length() > 0)
    }
}
