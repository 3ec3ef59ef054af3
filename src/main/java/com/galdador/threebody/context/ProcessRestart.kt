package com.galdador.threebody.context

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * A restart of the app runs through its own ":restart" process, in which the Application sets up
 * nothing. The main process keeps the application context for it once startup has run.
 */
object ProcessRestart {
    private const val RESTART_PROCESS_SUFFIX = ":restart"

    private var appContext: Context? = null

    /**
     * Decided from the process name alone, so it works in attachBaseContext before anything is
     * initialised.
     */
    fun isRestartProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == context.packageName + RESTART_PROCESS_SUFFIX
    }

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * The main activity finishing for good ends this process's use of the kept context.
     */
    fun onActivityDestroyed(activity: Activity) {
        if (activity.isFinishing && activity.isTaskRoot) {
            appContext = null
        }
    }
}
