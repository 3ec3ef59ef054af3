/*
 * Hosts FindTabFragment in a plain FragmentActivity against the shared StubServer and checks its
 * daily check-in button, its share button and its rewarded-video buttons. showFindTab adds a fresh
 * fragment each time and binds FragmentFindBinding to its view, so a second call shows what a new
 * tab loads from the server. latestToast reads toast text from the latest toast's TextView. The
 * video test initialises ads and grants media, phone and location permissions before the tab is
 * shown.
 */
package com.galdador.threebody.ui.find

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.databinding.FragmentFindBinding
import com.galdador.threebody.loginAs
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.ui.point.InvitateActivity
import com.galdador.threebody.utils.ad.AdManager
import com.galdador.threebody.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * commitNow attaches the fragment at once, so requireView has a view to bind.
     */
    private fun showFindTab(): Pair<FindTabFragment, FragmentFindBinding> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FindTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to FragmentFindBinding.bind(fragment.requireView())
    }

    /**
     * Reads the text from the latest toast's own view; the result is null when no toast has been
     * shown or its view is not a TextView.
     */
    private fun latestToast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun checkInTurnsTheButtonDoneForTheDay() {
        loginAs("13800006001")
        val (_, binding) = showFindTab()
        // Waits until some dialog has been shown and then dismissed; if no dialog exists,
        // getLatestDialog is null, the comparison is false and the wait does not end.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals("去完成", binding.btnCheckin.text.toString())

        binding.btnCheckin.performClick()
        // The button turning disabled is the sign that the check-in response has arrived.
        waitUntil { !binding.btnCheckin.isEnabled }
        assertEquals("已完成", binding.btnCheckin.text.toString())

        // a new tab asks the server for the day's state
        val (_, again) = showFindTab()
        waitUntil { again.btnCheckin.text.toString() == "已完成" }
        assertFalse(again.btnCheckin.isEnabled)
    }

    @Test
    fun shareOpensInvitationsAndRewardedVideosReachTheTab() {
        loginAs("13800006002")
        AdManager.initAd(ContextProvider.context, true)
        // Grants these permissions to the application before the tab is created.
        shadowOf(ContextProvider.context as android.app.Application).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val (fragment, binding) = showFindTab()

        binding.shareButton.performClick()
        // The intent is read right after the click, so share must start InvitateActivity without
        // waiting on any request.
        assertEquals(InvitateActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        binding.adCsjButton.performClick()
        waitUntil { latestToast() == "对话次数已收到" }

        // Reads the chat count from the server before the second video, so the later read can show
        // exactly one was added.
        val chats = runBlocking { api.getChatTimes() }.data!!
        binding.adYlhButton.performClick()
        waitUntil { latestToast() == "成功" }
        assertEquals(chats + 1, runBlocking { api.getChatTimes() }.data!!)
    }
}
