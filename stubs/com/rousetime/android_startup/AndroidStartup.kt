// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves:
// just the calls the app makes. A startup says whether create runs on the main thread and whether
// StartupManager.await() must wait for it.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    abstract fun create(context: Context): T?

    /** true: create runs on the main thread inside start(); false: on a background thread. */
    abstract fun callCreateOnMainThread(): Boolean

    /** true: await() blocks the main thread until this background startup has finished. */
    abstract fun waitOnMainThread(): Boolean
}
