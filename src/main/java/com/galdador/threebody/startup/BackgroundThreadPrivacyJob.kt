/*
 * A background startup task that sets up Bugly crash reporting. It sets the package name and
 * attaches CrashExtraDataProvider, so every report carries that class's extra text.
 */
package com.galdador.threebody.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.tencent.bugly.crashreport.CrashReport

class BackgroundThreadPrivacyJob(private val privacyAgreed: Boolean) : AndroidStartup<Boolean>() {

    //bugly
    private fun initBugly(context: Context) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.appVersion = "1.2.0"
        strategy.appPackageName = context.packageName
        //自定义要上报的内容
        strategy.crashHandleCallback = CrashExtraDataProvider()
        // Marks this device as not a development device for Bugly.
        CrashReport.setIsDevelopmentDevice(context, false)
        // The UserStrategy built above is what carries the package name and extra-data callback
        // into Bugly.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    override fun create(context: Context): Boolean {
        initBugly(context)
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        // False lets the startup framework run this task off the main thread.
        return false
    }

    /**
     * 若application需要等待所有的Initializer都初始化完成之后才能继续执行，则返回 true，反之则不需要
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }

}
