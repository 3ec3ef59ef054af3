/*
 * Collects the visible texts from the activity window and from the window of each shown
 * DialogFragment. The activity window comes first, which is what the layout code checks with
 * roots[0]. All roots are drawn into one 720x1280 ARGB bitmap. The test passes only if at least
 * one visible text was found.
 */
package com.galdador.threebody

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galdador.threebody.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartInHost`): boots the app as Android does,
 * under Robolectric, with the stand-in server running: the launcher activity that the manifest
 * declares is created and resumed; the screen it reaches is printed and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartInHost {

    @Test
    fun startsTheLauncherActivity() {
        // Reading StubServer.shared runs its initialisation before the activity is created.
        StubServer.shared
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Advancing the main looper by one second runs delayed posts, such as timers or the
        // showing of a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Only DialogFragments whose dialog has a window contribute a root. An activity that is
        // not a FragmentActivity gives none.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }.orEmpty()
        val roots = listOf(activity.window.decorView) + dialogs
        val texts = roots.flatMap { visibleTexts(it) }
        println("screen: ${activity.javaClass.name}${if (dialogs.isEmpty()) "" else " with a dialog"}")
        texts.forEach { println("  text: $it") }

        val w = 720; val h = 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, if (root === roots[0]) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            canvas.save()
            // Dialogs are centred. For example, a 600x400 dialog is moved by 60 and 440. The
            // activity root stays at 0,0: its measured width is exactly 720, and takeIf forces its
            // y offset to 0.
            canvas.translate(((w - root.measuredWidth) / 2).toFloat(), ((h - root.measuredHeight) / 2).toFloat().coerceAtLeast(0f).takeIf { root !== roots[0] } ?: 0f)
            root.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
        assertTrue(texts.isNotEmpty())
    }

    /**
     * Walks the view tree recursively. A view that is not VISIBLE prunes its whole subtree, and
     * blank TextView text is dropped.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
