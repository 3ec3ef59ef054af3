/*
 * Runs the app's startup jobs only in the main process and stores the user's privacy consent. Both
 * start methods find this process's name by matching its pid against the running app processes.
 * They go on only when that name equals the package name. Each then builds a StartupManager from
 * the shared config, which has logging turned off, adds one main-thread job and one
 * background-thread job, starts them and calls await on the result. The consent flag is kept under
 * the key app_privacy_agreed in the threebody preferences file and reads as false until it is set.
 */
package app.startup

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.galdador.threebody.startup.BackgroundThreadLaunchJob
import com.galdador.threebody.startup.BackgroundThreadPrivacyJob
import com.galdador.threebody.startup.MainThreadLaunchJob
import com.galdador.threebody.startup.MainThreadPrivacyJob
import com.rousetime.android_startup.model.StartupConfig

object StartupLauncher {
    private val startupConfig = StartupConfig.Builder().setLoggerLevel(LoggerLevel.NONE).build()

    private fun getCurrentProcessName(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If the system gives no list, the name stays empty, so isMainProcess fails and neither
        // start method does any work.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return ""
        var processName = ""
        for (processInfo in runningAppProcesses) {
            // The loop checks the whole list without stopping, so if more than one entry matched,
            // the last one would win.
            if (processInfo.pid == Process.myPid()) processName = processInfo.processName
        }
        return processName
    }

    private fun isMainProcess(context: Context, processName: String): Boolean =
        context.packageName == processName

    fun isPrivacyAgreed(context: Context): Boolean =
        context.getSharedPreferences("threebody", Context.MODE_PRIVATE)
            .getBoolean("app_privacy_agreed", false)

    fun setPrivacyAgreed(context: Context, agreed: Boolean) {
        // apply commits in the background, but the in-memory preferences change at once, so
        // isPrivacyAgreed sees the new value right away.
        context.getSharedPreferences("threebody", Context.MODE_PRIVATE).edit()
            .putBoolean("app_privacy_agreed", agreed).apply()
    }

    fun prepareProcess(context: Context, privacyAgreed: Boolean, processName: String) {
    }

    fun startMainProcess(context: Context, privacyAgreed: Boolean) {
        if (isMainProcess(context, getCurrentProcessName(context))) {
            StartupManager.Builder().setConfig(startupConfig).addStartup(MainThreadLaunchJob(privacyAgreed))
                .addStartup(BackgroundThreadLaunchJob(privacyAgreed)).build(context).start().await()
        }
    }

    /**
     * The agreed flag, which defaults to false, goes only to the main-thread job; the background
     * job receives only firstAgree.
     */
    fun startPrivacyJobs(context: Context, firstAgree: Boolean, agreed: Boolean = false) {
        if (isMainProcess(context, getCurrentProcessName(context))) {
            StartupManager.Builder().setConfig(startupConfig).addStartup(MainThreadPrivacyJob(agreed, firstAgree))
                .addStartup(BackgroundThreadPrivacyJob(firstAgree)).build(context).start().await()
        }
    }
}
