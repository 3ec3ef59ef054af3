package com.galdador.threebody

import android.os.Looper
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (the stand-in server answers on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the block while the stand-in server's port is closed, as a server that cannot be reached. */
inline fun whileServerIsDown(block: () -> Unit) {
    StubServer.shared.stop()
    try {
        block()
    } finally {
        StubServer.shared.restart()
    }
}

/**
 * Logs this phone in at the stand-in server with nothing cached from an earlier user, and caches the
 * user as the app's login does; gives the user's id.
 */
fun loginAs(phone: String): String = runBlocking {
    UserCache.clearAll()
    val server = StubServer.shared
    ApiService.service.sendSmsCode(hashMapOf("phone" to phone))
    val login = ApiService.service.login(hashMapOf("phone" to phone, "smscode" to server.lastCode(phone)!!)).data!!
    UserCache.userToken = login.token!!
    UserCache.userId = login.userInfo!!.userId!!
    UserCache.userLoginState = true
    login.userInfo!!.userId!!
}
