package com.galdador.threebody.ui.mine

import android.os.Looper
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.vo.UserInfoVO
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Signs a phone in at the stand-in server and caches the user the way a login leaves it. */
fun loginAs(phone: String): UserInfoVO = runBlocking {
    val server = StubServer.shared
    UserCache.clearAll2()
    ApiService.service.sendSmsCode(hashMapOf("phone" to phone))
    val login = ApiService.service.login(hashMapOf("phone" to phone, "smscode" to server.lastCode(phone)!!)).data!!
    UserCache.userToken = login.token
    UserCache.userLoginState = true
    UserCache.nickname = login.userInfo!!.nickname
    login.userInfo!!
}

/** Runs the main looper until the condition holds (network answers arrive on other threads). */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
