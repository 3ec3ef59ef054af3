/*
 * Drives the points screens end to end under Robolectric against StubServer.shared: check-in, the
 * points log, withdrawal and invitations. Each test logs in through loginAs with its own number
 * and seeds the data it needs through ApiService.service inside runBlocking. It then builds the
 * activity and uses waitUntil until the asynchronous responses reach the views. Expected totals
 * are written in terms of StubServer.CHECKIN_POINTS and StubServer.INVITE_POINTS, so they follow
 * those constants.
 */
package com.galdador.threebody.ui.point

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.loadState.LoadState
import com.galdador.threebody.R
import com.galdador.threebody.adapter.PointsDescAdapter
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.network.ApiService
import com.galdador.threebody.stubserver.StubServer
import com.galdador.threebody.loginAs
import com.galdador.threebody.waitUntil
import com.galdador.threebody.ui.point.viewmodel.PointsCenterEvent
import com.galdador.threebody.ui.point.viewmodel.PointsCenterViewModel
import com.galdador.threebody.widget.dialog.ShareCodeDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointsTest {
    private val server = StubServer.shared
    private val api = ApiService.service

    @Test
    fun checkInRaisesTheTotalOnceADay() {
        // No other test in the file uses this number, so this user starts with a total of 0 and no
        // check-in today, which the first wait relies on.
        loginAs("13800005001")
        val activity = Robolectric.buildActivity(PointsCenterActivity::class.java).setup().get()
        val count = activity.binding.tvPointsCount
        val checkin = activity.binding.btnCheckin

        // the opening reads (total, today's state) are answered before the tap
        waitUntil { count.text == "0" }
        // The count reading 0 proves only that the total has arrived. A further second of wall
        // time lets the other opening read land as well, so neither can arrive after the tap and
        // overwrite what it shows.
        val settled = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > settled }
        checkin.performClick()
        // the total and the button state come from two requests, in either order
        waitUntil { count.text == "${StubServer.CHECKIN_POINTS}" && !checkin.isEnabled }

        // the same day: the screen opens with the button done, and a second check-in is refused
        val again = Robolectric.buildActivity(PointsCenterActivity::class.java).setup().get()
        waitUntil { again.binding.tvPointsCount.text == "${StubServer.CHECKIN_POINTS}" && !again.binding.btnCheckin.isEnabled }
        // The button is disabled now, so the event goes straight to the view model kept in this
        // activity's ViewModelStore. The refusal toast therefore comes from the check-in call
        // itself.
        ViewModelProvider(again)[PointsCenterViewModel::class.java].dispatch(PointsCenterEvent.CheckIn)
        waitUntil { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
        assertEquals("${StubServer.CHECKIN_POINTS}", again.binding.tvPointsCount.text)
    }

    @Test
    fun logListsTheCheckInFirstAndPagesToItsEnd() {
        loginAs("13800005002")
        runBlocking {
            // Eleven ad rewards with the distinct ids userId-0 to userId-10, then one check-in,
            // give 12 log rows, with the check-in newest.
            repeat(11) { api.verifyYlhAd(hashMapOf("transid" to "${UserCache.userId}-$it")) }
            api.checkIn()
        }
        val activity = Robolectric.buildActivity(PointsDescActivity::class.java).setup().get()
        // The first page holds 10 of the 12 rows, newest first, which puts the check-in at
        // position 0.
        waitUntil { activity.adapter.items.size == 10 }
        val first = activity.binding.rvPoints.findViewHolderForAdapterPosition(0) as PointsDescAdapter.VH
        assertEquals("签到", first.binding.pointTitleText.text)
        assertEquals("${StubServer.CHECKIN_POINTS}", first.binding.pointNumText.text)

        // The second page adds the last 2 rows (10 + 2 = 12). A third request returns none and
        // sets endOfPaginationReached, and the list stays at 12.
        activity.loadMore()
        waitUntil { activity.adapter.items.size == 12 }
        activity.loadMore()
        waitUntil { (activity.adapterHelper.trailingLoadState as? LoadState.NotLoading)?.endOfPaginationReached == true }
        assertEquals(12, activity.adapter.items.size)
    }

    @Test
    fun withdrawalNeedsABoundAlipayAccountThenLowersTheTotal() {
        loginAs("13800005003")
        runBlocking { api.checkIn() }
        val activity = Robolectric.buildActivity(PointsExchangeActivity::class.java).setup().get()
        val count = activity.binding.tvPointsCount
        waitUntil { count.text == "${StubServer.CHECKIN_POINTS}" }

        // text that is no number is no request, and no crash
        activity.binding.etPointNum.setText("abc")
        activity.binding.tvApply.performClick()
        activity.binding.etPointNum.setText("4")
        // The count is taken after the tap with abc, so the check below covers only the tap with
        // 4, which must show exactly one toast.
        val toasts = ShadowToast.shownToastCount()
        activity.binding.tvApply.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先绑定支付宝账号" }
        // Twenty rounds of idling the main looper with 10 ms sleeps give any second toast from
        // that tap time to show before the count is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("${StubServer.CHECKIN_POINTS}", count.text)

        // The account is bound through the API, and the same open screen then sends the withdrawal
        // again.
        runBlocking { api.setAlipayNum(hashMapOf("alipay_num" to "user@example.com", "real_name" to "张三")) }
        activity.binding.tvApply.performClick()
        waitUntil { count.text == "${StubServer.CHECKIN_POINTS - 4}" }
        val newest = runBlocking { api.listScoreLogs(1, 10) }.data!!.list.first()
        assertEquals(-4, newest.points)
        assertEquals("提现扣除", newest.typeName())
    }

    @Test
    fun invitationShowsTheOwnCodeAndListsWhoEnteredIt() {
        val inviterId = loginAs("13800005004")
        val inviterToken = UserCache.userToken
        val inviter = Robolectric.buildActivity(InvitateActivity::class.java).setup().get()
        assertEquals(inviterId, inviter.binding.tvInvitateCode.text.toString())
        val qr = (inviter.binding.ivQrcode.drawable as BitmapDrawable).bitmap
        // getPixels fills a width × height ARGB array row by row, with stride = width, which is
        // the form RGBLuminanceSource takes. QRCodeReader throws if it finds no code, so a blank
        // image fails the test.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(inviterId, decoded.text)

        // another user enters the code once through the dialog
        val invitee = loginAs("13800005005")
        val other = Robolectric.buildActivity(InvitateActivity::class.java).setup().get()
        other.binding.btnInputCode.performClick()
        // DialogFragment.show commits asynchronously, so the looper is idled before the fragment
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = other.supportFragmentManager.findFragmentByTag("ShareCodeDialog") as ShareCodeDialog
        dialog.requireView().findViewById<EditText>(R.id.et_value)!!.setText(inviterId)
        dialog.requireView().findViewById<TextView>(R.id.btn_enter)!!.performClick()
        waitUntil { !dialog.isAdded }
        assertEquals("查看邀请码", other.binding.btnInputCode.text)
        assertEquals(inviterId, UserCache.invitationCode)

        // The inviter's session is put back by writing UserCache directly rather than by logging
        // in again.
        UserCache.userToken = inviterToken
        UserCache.userId = inviterId
        val again = Robolectric.buildActivity(InvitateActivity::class.java).setup().get()
        waitUntil { again.adapter.items.map { it.userId } == listOf(invitee) }
        // The inviter never checked in, so the whole total is the invitation reward.
        assertEquals(StubServer.INVITE_POINTS, runBlocking { api.getScoreCount() }.data)
    }

    @Test
    fun loggedOutInvitationScreenShowsNoCode() {
        UserCache.userToken = ""
        UserCache.userId = ""
        val activity = Robolectric.buildActivity(InvitateActivity::class.java).setup().get()

        assertEquals("", activity.binding.tvInvitateCode.text.toString())
        // The drawable is still a BitmapDrawable, but it has no bitmap behind it while the id is
        // empty.
        assertNull((activity.binding.ivQrcode.drawable as BitmapDrawable).bitmap)
        // the list call is refused: the footer shows the failure
        waitUntil { activity.adapterHelper.trailingLoadState is LoadState.Error }
    }
}
