// Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: just the calls
// the app makes. It shows a real android.widget.Toast with the layout given to setView.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

object Toaster {
    private var app: Application? = null
    private var layoutId = 0
    private var gravity: Int? = null
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun setView(id: Int) {
        layoutId = id
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val context = app ?: throw IllegalStateException("Toaster.init has not been called")
        val main = Looper.getMainLooper()
        if (Looper.myLooper() != main) {
            Handler(main).post { show(text) }
            return
        }
        // Every toast in this stub lasts Toast.LENGTH_SHORT whatever the text, whereas the Toaster
        // library switches to Toast.LENGTH_LONG for longer text.
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        if (layoutId != 0) {
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            firstTextView(view)?.text = text
            @Suppress("DEPRECATION")
            toast.view = view
        }
        gravity?.let { toast.setGravity(it, xOffset, yOffset) }
        toast.show()
    }

    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstTextView(view.getChildAt(i))?.let { return it }
        return null
    }
}
