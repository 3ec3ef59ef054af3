/*
 * Sets up two ad SDKs from one process-wide object. init() starts TTAdSdk only when isAd is true,
 * and it initializes GDTAdSdk on every call. The TTAdSdk config is built from a JSON asset, which
 * is read as UTF-8 and passed in as the mediation local config. One isInit flag is shared by
 * initSdk and doCSJInit, so once either has run, the other skips TTAdSdk.init and start. doCSJInit
 * is the suspending path: it hands its continuation to an InitListener, which decides how the
 * caller is resumed.
 */
package com.galdador.threebody.utils.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.galdador.threebody.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

object AdManagerHolder {
    /**
     * Set as soon as TTAdSdk.start is called, not when its callback reports success. A failed
     * start therefore still makes later initSdk or doCSJInit calls skip initialization.
     */
    private var isInit = false

    private fun getAdConfig(context: Context): TTAdConfig {
        // The whole asset text must parse as one JSON object, which is passed unchanged as the
        // mediation custom local config below.
        val localConfig = JSONObject(readAsset(context, "site_config_5439204"))
        return TTAdConfig.Builder()
            .appId("YOUR_CSJ_APP_ID")
            .appName(context.getString(R.string.app_name))
            .debug(false)
            .allowShowNotify(true)
            .supportMultiProcess(true)
            .useTextureView(true)
            .useMediation(true)
            .setMediationConfig(MediationConfig.Builder().setCustomLocalConfig(localConfig).build())
            .build()
    }

    private fun initSdk(context: Context) {
        if (!isInit) {
            //初始化穿山甲SDK
            TTAdSdk.init(context, getAdConfig(context))
            // Both callback results are ignored here; doCSJInit is the variant that passes them on
            // to a listener.
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {}
                override fun fail(code: Int, msg: String) {}
            })
            isInit = true
        }
    }

    /**
     * isAd gates only TTAdSdk. GDTAdSdk.init has no flag, so it runs again on every call.
     */
    fun init(context: Context, isAd: Boolean) {
        if (isAd) {
            initSdk(context)
        }

        initGdt(context)
    }


    private fun initGdt(context: Context) {
        //初始化广点通SDK
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID")
    }

    /**
     * Reads the asset with a single read into a buffer sized by available() and decodes it as
     * UTF-8. An IOException is printed and turned into null.
     */
    private fun readAsset(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val length = inputStream.available()
            val bytes = ByteArray(length)
            inputStream.read(bytes)
            inputStream.close()
            String(bytes, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * No manager is cached; every access asks TTAdSdk again.
     */
    val adManager: TTAdManager
        get() = TTAdSdk.getAdManager()


    /**
     * The return type is Nothing, so the caller continues only when a listener resumes the
     * continuation with an exception, or on cancellation. When isInit is already true, onSuccess is
     * called at once. Without a listener the continuation is cancelled where a listener would be
     * called.
     */
    suspend fun doCSJInit(context: Context, initListener: InitListener?): Nothing = suspendCancellableCoroutine<Nothing> {
        if (!isInit) {
            //初始化穿山甲SDK
            TTAdSdk.init(context, getAdConfig(context))
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    initListener?.onSuccess(it) ?: it.cancel()
                }

                override fun fail(code: Int, msg: String) {
                    initListener?.onFailure(it, code, msg) ?: it.cancel()
                }

            })
            // Set before start's callback fires, so a second doCSJInit call while start is pending
            // goes straight to the else branch.
            isInit = true
        } else {
            initListener?.onSuccess(it) ?: it.cancel()
        }
    }

    /**
     * Both methods receive the raw continuation, so the implementation alone decides whether
     * doCSJInit's caller fails or is cancelled.
     */
    interface InitListener {
        fun onSuccess(continuation: CancellableContinuation<*>)
        fun onFailure(continuation: CancellableContinuation<*>, code: Int, msg: String)
    }
}
