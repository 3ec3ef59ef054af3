package com.galdador.threebody.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.context.ProcessRestart
import com.galdador.threebody.dao.AppDataBase
import app.startup.StartupLauncher

/**
 * Top-level Application
 */
abstract class BaseApplication : Application() {

    /**
     * Kills the current process when it is neither the main nor the push process
     * and the main process is not running.
     */
    private fun killStaleProcess(app: Context, processName: String?, processes: MutableList<ActivityManager.RunningAppProcessInfo>?) {
        // Failures are printed and swallowed so startup continues.
        try {
            if (processes != null && !TextUtils.isEmpty(processName)) {
                val pkg = app.applicationInfo.packageName
                val isMainProcess = pkg == processName
                val isPushProcess = pkg + ":pushcore" == processName
                // The main and ":pushcore" processes are never killed here; any other process of
                // this package dies when the main process is not in the running list.
                if (!isMainProcess && !isPushProcess) {

                    // If the main process is not running, terminate this one
                    var exist = false
                    for (appInfo in processes) {
                        if (appInfo.processName == pkg) {
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        Process.killProcess(Process.myPid())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context) {
        // Stays empty when the lookup fails, which makes killStaleProcess do nothing.
        var processName: String? = ""
        // Installed first, before the restart check and any other class loading; the base context
        // is passed because this application's own is not attached yet.
        MultiDex.install(base)

        // The restart process skips the stale check and startup preparation.
        if (ProcessRestart.isRestartProcess(base)) {
            super.attachBaseContext(base)
            return
        }

        var processes: MutableList<ActivityManager.RunningAppProcessInfo>? = null
        try {
            val manager =
                base.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            processes = manager.runningAppProcesses
            if (processes != null) {
                // This process is found by its pid; with no match the name stays empty.
                val info = processes.firstOrNull { it.pid == Process.myPid() }
                if (info != null) {
                    processName = info.processName
                }
            }
        } catch (ignored: Exception) {
        }

        // The base context is attached before the stale-process check and startup preparation.
        super.attachBaseContext(base)
        killStaleProcess(base, processName, processes)

        // processName may be empty here.
        StartupLauncher.prepareProcess(base, StartupLauncher.isPrivacyAgreed(base), processName.orEmpty())
    }

    override fun onCreate() {
        super.onCreate()
        ContextProvider.init(this)

        // Skip in isolated restart process
        if (ProcessRestart.isRestartProcess(this)) return

        // 初始化数据库
        AppDataBase.init(this)

        // The database is initialized before startup tasks run.
        val isPrivacy = StartupLauncher.isPrivacyAgreed(this)
        StartupLauncher.startMainProcess(this, isPrivacy)
    }
}
