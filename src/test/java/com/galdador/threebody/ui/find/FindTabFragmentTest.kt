package com.galdador.threebody.ui.find

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.databinding.FragmentFindBinding
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.find.viewmodel.FindIntent
import com.galdador.threebody.ui.find.viewmodel.FindViewModel
import com.galdador.threebody.ui.point.InvitateActivity
import com.galdador.threebody.utils.ad.AdManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FindTabFragmentTest {
    private val server = StubServer.shared
    private val api = ApiService.service

    @Before
    fun logIn() = runBlocking {
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        api.sendSmsCode(hashMapOf("phone" to phone))
        val login = api.login(hashMapOf("phone" to phone, "smscode" to server.lastCode(phone)!!)).data!!
        UserCache.userId = login.userInfo!!.userId
        UserCache.userToken = login.token
        UserCache.userLoginState = true
    }

    private fun showFindTab(): Pair<FindTabFragment, FragmentFindBinding> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FindTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to FragmentFindBinding.bind(fragment.requireView())
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun latestToast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun checkInTurnsTheButtonDoneForTheDay() {
        val (_, binding) = showFindTab()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals("去完成", binding.btnCheckin.text.toString())

        binding.btnCheckin.performClick()
        waitFor { !binding.btnCheckin.isEnabled }
        assertEquals("已完成", binding.btnCheckin.text.toString())

        // a new tab asks the server for the day's state; a second check-in is refused
        val (fragment, again) = showFindTab()
        waitFor { again.btnCheckin.text.toString() == "已完成" }
        assertFalse(again.btnCheckin.isEnabled)
        ViewModelProvider(fragment)[FindViewModel::class.java].dispatch(FindIntent.CheckIn)
        waitFor { latestToast() == "今天已经签到过了" }
    }

    @Test
    fun shareOpensInvitationsAndRewardedVideosReachTheTab() {
        AdManager.initAd(ContextProvider.context, true)
        shadowOf(ContextProvider.context as android.app.Application).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val (fragment, binding) = showFindTab()

        binding.shareButton.performClick()
        assertEquals(InvitateActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        binding.adCsjButton.performClick()
        waitFor { latestToast() == "对话次数已收到" }

        val chats = runBlocking { api.getChatTimes() }.data!!
        binding.adYlhButton.performClick()
        waitFor { latestToast() == "成功" }
        assertEquals(chats + 1, runBlocking { api.getChatTimes() }.data!!)
    }
}
