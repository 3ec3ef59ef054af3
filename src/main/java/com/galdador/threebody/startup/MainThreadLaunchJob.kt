/*
 * A startup task run on the main thread that sets up process restart, MMKV storage, LiveEventBus
 * and a centred custom toast. create calls the steps in a fixed order and returns true once they
 * all finish. The application does not wait for it, because waitOnMainThread returns false.
 */
package com.galdador.threebody.startup

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.Gravity
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.galdador.threebody.R
import com.galdador.threebody.context.ProcessRestart

class MainThreadLaunchJob(private val privacyAgreed: Boolean) : AndroidStartup<Boolean>() {

    //LiveEventBus
    @SuppressLint("CheckResult")
    private fun initEventBus() {
        //LiveEventBus
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true).autoClear(true).enableLogger(false)
    }

    //MMKV
    private fun initMMKV(context: Context) {
        // MMKV is set up to write no logs of its own.
        val logLevel = MMKVLogLevel.LevelNone
        // Stores go under a "mmkv" folder in the app's private files directory.
        MMKV.initialize(
            context,
            context.filesDir.absolutePath + "/mmkv", logLevel
        )
    }

    //Toast
    private fun initToast(context: Context) {
        // The cast throws unless the context passed to create is the Application itself.
        Toaster.init(context as Application)
        Toaster.setView(R.layout.layout_toast_custom_view)
        // Every toast is centred with no x or y offset.
        Toaster.setGravity(Gravity.CENTER, 0, 0)
    }

    /**
     * Each init step runs once per call, in this order.
     */
    override fun create(context: Context): Boolean {
        ProcessRestart.init(context)
        initMMKV(context)
        initEventBus()
        initToast(context)
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        // True makes the startup framework run create on the main thread.
        return true
    }

    /**
     * 若application需要等待所有的Initializer都初始化完成之后才能继续执行，则返回 true，反之则不需要
     */
    override fun waitOnMainThread(): Boolean {
        return false
    }

}
