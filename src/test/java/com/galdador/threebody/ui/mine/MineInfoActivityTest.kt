package com.galdador.threebody.ui.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.PictureCropEngine
import com.galdador.threebody.ui.home.waitUntil
import com.galdador.threebody.ui.mine.viewmodel.MineInfoViewModel
import com.galdador.threebody.ui.mine.viewmodel.ViewAction
import com.luck.picture.lib.config.Crop
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MineInfoActivityTest {

    /** A fragment of the profile screen that keeps what the crop engine hands back. */
    class CropResultFragment : Fragment() {
        var result: Intent? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = data
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarCroppedAndUploadedBecomesTheUsersAvatarUrl() {
        signIn("13800003002")
        val activity = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = CropResultFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "crop").commitNow()

        PictureCropEngine.instance.onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(File(activity.cacheDir, "cut.jpg")), arrayListOf(), Crop.REQUEST_CROP)
        val cut = File(Crop.getOutput(host.result!!)!!.path!!)
        ViewModelProvider(activity)[MineInfoViewModel::class.java].dispatch(ViewAction.UploadFileAction(cut))

        waitUntil { !UserCache.userAvatar.isNullOrEmpty() }
        val served = OkHttpClient().newCall(Request.Builder().url(UserCache.userAvatar!!).build()).execute().body!!.bytes()
        val avatar = BitmapFactory.decodeByteArray(served, 0, served.size)
        assertEquals(200 to 200, avatar.width to avatar.height)
    }
}
