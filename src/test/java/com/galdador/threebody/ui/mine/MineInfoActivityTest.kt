/*
 * Tests MineInfoActivity's profile edits for logged-in users. The nickname test hosts
 * MineTabFragment in a stopped activity, changes the nickname through UserInfoDialog, then
 * restarts the host to check that the tab shows the new name. The avatar test writes a 600x300 PNG
 * and runs PictureCropEngine with CropResultFragment as host, so the crop result lands in its
 * result field. It then sends the cut file to MineInfoViewModel for upload and downloads the new
 * avatar url to check the image is 200x200.
 */
package com.galdador.threebody.ui.mine

import com.galdador.threebody.loginAs
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivityMineinfoBinding
import com.galdador.threebody.databinding.FragmentMineBinding
import com.galdador.threebody.extension.PictureCropEngine
import com.galdador.threebody.waitUntil
import com.galdador.threebody.ui.mine.viewmodel.MineInfoViewModel
import com.galdador.threebody.ui.mine.viewmodel.ViewAction
import com.galdador.threebody.widget.dialog.UserInfoDialog
import com.luck.picture.lib.config.Crop
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MineInfoActivityTest {

    @Test
    fun nicknameChangeShowsOnTheProfileAndOnReturnToTheMineTab() {
        loginAs("13800003001")
        val tabHost = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MineTabFragment()
        tabHost.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Stops the tab host so its fragment sits in the background while the profile screen is in
        // front.
        tabHost.pause().stop()
        val activity = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        val profile = ActivityMineinfoBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        profile.tvNickname.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is UserInfoDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is UserInfoDialog }.requireView()
        val enter = dialog.findViewById<TextView>(R.id.btn_enter)
        // A nickname of only spaces keeps the enter button disabled.
        dialog.findViewById<EditText>(R.id.et_value).setText("  ")
        assertFalse(enter.isEnabled)
        dialog.findViewById<EditText>(R.id.et_value).setText("新昵称")
        enter.performClick()

        waitUntil { profile.tvNickname.text.toString() == "新昵称" }
        assertEquals("新昵称", UserCache.nickname)
        // restart and resume bring the tab back to the front, and its nickname must then show the
        // new value.
        tabHost.restart().resume()
        waitUntil { FragmentMineBinding.bind(fragment.requireView()).tvNickname.text.toString() == "新昵称" }
    }

    /** A fragment of the profile screen that keeps what the crop engine hands back. */
    class CropResultFragment : Fragment() {
        /**
         * The data Intent from the last onActivityResult, null until a result arrives;
         * Crop.getOutput reads the cut image's uri from it.
         */
        var result: Intent? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = data
        }
    }

    /**
     * Native graphics mode makes Bitmap encoding and decoding produce real pixels and sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarCroppedAndUploadedBecomesTheUsersAvatarUrl() {
        loginAs("13800003002")
        val activity = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = CropResultFragment()
        // Added without a view under the tag crop, so it can receive the activity result.
        activity.supportFragmentManager.beginTransaction().add(host, "crop").commitNow()

        // host.result is read right after this returns, so the crop result must already be
        // delivered by then.
        PictureCropEngine.instance.onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(File(activity.cacheDir, "cut.jpg")), arrayListOf(), Crop.REQUEST_CROP)
        val cut = File(Crop.getOutput(host.result!!)!!.path!!)
        ViewModelProvider(activity)[MineInfoViewModel::class.java].dispatch(ViewAction.UploadFileAction(cut))

        waitUntil { !UserCache.userAvatar.isNullOrEmpty() }
        // Downloads the avatar from the cached url to check what the server actually stores.
        val served = OkHttpClient().newCall(Request.Builder().url(UserCache.userAvatar!!).build()).execute().body!!.bytes()
        val avatar = BitmapFactory.decodeByteArray(served, 0, served.size)
        // The 600x300 picture comes back as 200x200, so crop and upload produced a square image of
        // that size.
        assertEquals(200 to 200, avatar.width to avatar.height)
    }
}
