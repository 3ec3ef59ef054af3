/*
 * Keeps the application context, set by init, and a weak reference to the activity last created or
 * resumed, kept current by lifecycle callbacks that init registers on the application. Reading
 * context before init throws.
 */
package com.galdador.threebody.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application context and the activity in front; set up by BaseApplication when it starts.
 */
object ContextProvider {

    lateinit var context: Context
        private set

    private var front: WeakReference<Activity>? = null

    fun init(app: Application) {
        context = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { front = WeakReference(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { front = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one tracked; destroying an older
                // activity keeps the newer one in place.
                if (front?.get() === activity) front = null
            }
        })
    }

    /**
     * Null until an activity is created, after the tracked one is destroyed, or once it has been
     * garbage collected.
     */
    fun currentActivity(): Activity? = front?.get()
}
