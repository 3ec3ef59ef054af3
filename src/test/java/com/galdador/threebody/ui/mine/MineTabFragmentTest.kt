/*
 * Hosts MineTabFragment in a plain AppCompatActivity and checks what it shows for a logged-in user
 * and for a logged-out one. showTab returns the host controller, so the logged-out test can read
 * the activities it starts, and binds FragmentMineBinding to the fragment's view. The logged-in
 * test first checks in, then reads user info and the point count from the server, so the expected
 * values are the ones the tab loads.
 */
package com.galdador.threebody.ui.mine

import com.galdador.threebody.loginAs
import androidx.appcompat.app.AppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.FragmentMineBinding
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.waitUntil
import com.galdador.threebody.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MineTabFragmentTest {

    private fun showTab(): Pair<ActivityController<AppCompatActivity>, FragmentMineBinding> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MineTabFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to FragmentMineBinding.bind(fragment.requireView())
    }

    @Test
    fun loggedInTabShowsTheUsersNicknameAndPoints() {
        loginAs("13800001001")
        // Checks in first, so the point count the tab loads includes a check-in.
        runBlocking { ApiService.service.checkIn() }
        val user = runBlocking { ApiService.service.getUserInfo() }.data!!
        val points = runBlocking { ApiService.service.getScoreCount() }.data!!

        val (_, tab) = showTab()

        // nickname and points come from two requests, in either order
        waitUntil { tab.tvPointsNum.text == points.toString() && tab.tvNickname.text.toString() == user.nickname }
    }

    @Test
    fun loggedOutTabShowsLoginAndEveryEntryOpensLogin() {
        // Clearing the cache logs the user out before the tab is created.
        UserCache.clearAll()

        val (host, tab) = showTab()

        assertEquals("登录/注册", tab.tvNickname.text.toString())
        assertEquals("0", tab.tvPointsNum.text.toString())
        // Each entry must open LoginActivity; reading nextStartedActivity after each click takes
        // that click's intent off the queue.
        for (entry in listOf(tab.tvNickname, tab.clMinePoints, tab.clMineShare)) {
            entry.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)
        }
    }
}
