package com.galdador.threebody.extension

import android.view.View

/**
 * A click listener that passes a click on to onLazyClick only when the view accepts it, by the
 * same debounce as clickWithTrigger.
 */
interface LazyClickListener : View.OnClickListener {

    fun onLazyClick(v: View?)

    override fun onClick(v: View?) {
        if (v != null && v.canTrigger()) {
            onLazyClick(v)
        }
    }
}
