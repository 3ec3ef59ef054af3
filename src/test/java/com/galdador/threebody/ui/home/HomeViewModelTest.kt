/*
 * Checks how HomeViewModel handles a scanned invitation code. It collects the model's events on
 * the main thread, dispatches SetInvitationCode, and takes DismissLoadingDialog as the sign that
 * the request finished. An unknown code must produce the invalid-code toast and leave
 * UserCache.invitationCode empty. The value loginAs returned for another user must be stored.
 */
package com.galdador.threebody.ui.home

import com.galdador.threebody.waitUntil
import com.galdador.threebody.loginAs
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.ui.home.viewmodel.HomeIntent
import com.galdador.threebody.ui.home.viewmodel.HomeViewEvent
import com.galdador.threebody.ui.home.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun scannedInvitationCodeIsSubmittedAndOnlyAnAcceptedOneIsCached() {
        // The value loginAs returns for the first user serves as the valid code; logging in a
        // second user makes that user the current one.
        val inviter = loginAs("13800000611")
        loginAs("13800000612")
        val viewModel = HomeViewModel()
        val events = mutableListOf<HomeViewEvent>()
        val scope = MainScope()
        // UNDISPATCHED on Main.immediate starts collecting before dispatch is called, so no event
        // from the first request is missed.
        scope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) {
            viewModel.events.collect { events += it }
        }

        viewModel.dispatch(HomeIntent.SetInvitationCode("no-such-user"))
        waitUntil { HomeViewEvent.DismissLoadingDialog in events }

        assertTrue(HomeViewEvent.ShowToast("邀请码无效") in events)
        assertEquals("", UserCache.invitationCode)

        // Clearing events keeps the first request's DismissLoadingDialog from ending the second
        // wait.
        events.clear()
        viewModel.dispatch(HomeIntent.SetInvitationCode(inviter))
        waitUntil { HomeViewEvent.DismissLoadingDialog in events }

        assertEquals(inviter, UserCache.invitationCode)
        // Cancelling the scope stops the collector, which would otherwise keep running after the
        // test.
        scope.cancel()
    }
}
