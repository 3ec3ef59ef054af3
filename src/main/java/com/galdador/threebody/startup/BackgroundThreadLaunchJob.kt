/*
 * A background startup task that registers the app's Logger adapter. Because the registered
 * LogFilter rejects every level, Logger calls across the app print nothing.
 */
package com.galdador.threebody.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.orhanobut.logger.PrettyFormatStrategy
import com.orhanobut.logger.Logger

class BackgroundThreadLaunchJob(private val privacyAgreed: Boolean) : AndroidStartup<Boolean>() {

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false)
            .methodCount(0).methodOffset(3).tag("threebody").build()
        // The pretty format is configured here, but LogFilter's isLoggable turns every message
        // away before it is formatted.
        Logger.addLogAdapter(LogFilter(formatStrategy))
    }

    override fun create(context: Context): Boolean? {
        //Logger
        initLogger()
        initJpush(context, privacyAgreed)
        // The Boolean result only marks that the task ran.
        return true
    }

    private fun initJpush(context: Context, privacyAgreed: Boolean) {
    }

    override fun callCreateOnMainThread(): Boolean {
        // False lets the startup framework run create off the main thread.
        return false
    }

    /**
     * 若application需要等待所有的Initializer都初始化完成之后才能继续执行，则返回 true，反之则不需要
     */
    override fun waitOnMainThread(): Boolean {
        // False lets the application continue without waiting for this task.
        return false
    }

}
