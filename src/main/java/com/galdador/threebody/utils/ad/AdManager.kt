/*
 * Loads and shows ads from two SDKs: a rewarded video and a splash screen through the bytedance
 * openadsdk, and a rewarded video through the com.qq.e SDK. Each show method builds a request,
 * starts an asynchronous load, and displays the ad only from a later SDK callback. Rewards leave
 * the object in two ways: the openadsdk reward posts 1 on the LiveEventBus channel
 * "reward_arrived", while the com.qq.e reward passes a transaction id to a caller lambda. initAd
 * forwards to AdManagerHolder.init, and the openadsdk methods then reach the SDK through
 * AdManagerHolder.adManager. The splash method reports its end by cancelling a continuation the
 * caller passes in.
 */
package com.galdador.threebody.utils.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.awaitLayout
import com.galdador.threebody.extension.showToast
import logging.Logger
import kotlinx.coroutines.CancellableContinuation
import util.DensityUtil

object AdManager {

    /**
     * 初始化广告
     */
    fun initAd(context: Context,isAd: Boolean) {
        // The isAd flag is passed through unchanged; what it does is decided inside
        // AdManagerHolder.
        AdManagerHolder.init(context,isAd)
    }

    /**
     * 穿山甲-激励视频
     */
    fun showCsjRewardVideo(activity: Activity) {
        // Permissions are requested before the native loader is created for this activity, and
        // both calls run before the slot is built.
        AdManagerHolder.adManager.requestPermissionIfNecessary(activity)
        val adNative = AdManagerHolder.adManager
            .createAdNative(activity)
        // The cached user id goes into the slot together with a reward of amount 1 named 对话次数.
        val userID: String = UserCache.userId
        val slot = AdSlot.Builder()
            .setCodeId("102532359")
            .setOrientation(1)
            .setUserID(userID)
            .setRewardAmount(1)
            .setRewardName("对话次数")
            .build()
        // 加载广告
        adNative.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // A failed load logs the slot's ad id and toasts the SDK message; no reward event is
            // posted on this path.
            override fun onError(code: Int, message: String?) {
                Logger.tag("TTAdSdk").d("激励视频广告加载失败：" + slot.adId + " $code $message")
                showToast(message)
            }

            // Success here only logs; the ad is shown once its video is cached, in the callback
            // below.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                Logger.tag("TTAdSdk").d("激励视频广告加载成功：$ad")
            }

            override fun onRewardVideoCached() {
                Logger.tag("TTAdSdk").d("激励视频广告缓存成功")
            }

            // The ad is shown only after caching, and the interaction listener is attached before
            // showRewardVideoAd so that callbacks from this showing reach it.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                Logger.tag("TTAdSdk").d("激励视频广告缓存成功：" + ad + ", type:" + ad.rewardVideoAdType)
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdClose() {
                        Logger.tag("TTAdSdk").d("激励视频广告关闭")
                    }

                    override fun onAdShow() {
                        Logger.tag("TTAdSdk").d("激励视频广告展示")
                        // Both the mediation manager and its ecpm info can be null, so each is
                        // checked before the ecpm, sdk name and slot id are logged.
                        val mediationManager = ad.mediationManager
                        if (mediationManager != null) {
                            val showEcpm = mediationManager.showEcpm
                            if (showEcpm != null) {
                                val ecpm = showEcpm.ecpm
                                val sdkName = showEcpm.sdkName
                                val slotId = showEcpm.slotId
                                Logger.tag("TTAdSdk").d("ecpm:$ecpm;sdkName:$sdkName;slotId$slotId")
                            }
                        }
                    }

                    override fun onAdVideoBarClick() {
                        Logger.tag("TTAdSdk").d("激励视频广告点击")
                    }

                    override fun onRewardArrived(isValid: Boolean, rewardType: Int, extra: Bundle?) {
                        Logger.tag("TTAdSdk").d("激励视频广告播放完成，是否有效：$isValid")
                        // Only a valid arrival posts the event, so subscribers to "reward_arrived"
                        // get the Int 1 once for each valid reward and nothing for an invalid one.
                        if (isValid) {
                            LiveEventBus.get<Int>("reward_arrived").post(1)
                            Logger.tag("TTAdSdk").d("发送了REWARD_ARRIVED eventbus")
                        }
                    }

                    // This callback only logs; reward handling is done in onRewardArrived.
                    override fun onRewardVerify(isValid: Boolean, rewardType: Int, rewardName: String?, rewardAmount: Int, tradeId: String?) {
                        Logger.tag("TTAdSdk").d("已废弃-激励视频广告播放完成，是否有效：$isValid")
                    }

                    override fun onSkippedVideo() {
                        Logger.tag("TTAdSdk").d("激励视频广告跳过")
                    }

                    override fun onVideoComplete() {
                        Logger.tag("TTAdSdk").d("广告素材播放完成，例如视频未跳过，完整的播放了")
                    }

                    override fun onVideoError() {
                        Logger.tag("TTAdSdk").d("激励视频广告展示时出错")
                    }
                })

                ad.showRewardVideoAd(activity)
            }
        })
    }

    /**
     * 穿山甲-开屏
     */
    suspend fun showSplashAd(continuation: CancellableContinuation<*>, activity: Activity, container: ViewGroup, mTimeout: Int) {
        // A width of 0 means the container has not been laid out yet, and the slot sizes below
        // would be 0 by 0; awaitLayout suspends the coroutine until layout finishes.
        val width = container.getWidth()
        if (width == 0) {
            awaitLayout(container) // 协程等待布局完成
        }

        val adNative = AdManagerHolder.adManager.createAdNative(activity)
        // mTimeout is passed as the last argument of loadSplashAd, after the slot and the
        // listener.
        adNative.loadSplashAd(
            AdSlot.Builder()
            .setCodeId("102532761")
            .setImageAcceptedSize(container.width, container.height)
            .setExpressViewAcceptedSize(
                DensityUtil.pxToDp(activity,container.width),
                DensityUtil.pxToDp(activity,container.height)
            )
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(object :
                        MediationSplashRequestInfo("pangle","888655944","YOUR_PANGLE_APP_ID","YOUR_PANGLE_APP_KEY") {
                    })
                    .build()
                ).build(),
            object : TTAdNative.CSJSplashAdListener {
                // Cancelling the continuation ends the caller's suspension when loading fails.
                override fun onSplashLoadFail(error: CSJAdError) {
                    Logger.tag("TTAdSdk").d("开屏广告加载失败："+error.code+"-"+error.msg)
                    continuation.cancel()
                }

                // Loading success does not show anything; display waits for onSplashRenderSuccess.
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    Logger.tag("TTAdSdk").d("开屏广告加载成功")
                    val mediationManager = ad.getMediationManager()
                    if (mediationManager != null) {
                        val showEcpm = mediationManager.showEcpm
                        if (showEcpm != null) {
                            val data = showEcpm.ecpm
                            val sdkName = showEcpm.sdkName
                            val slotId = showEcpm.slotId
                        }
                    }
                }

                // A render failure ends the caller's wait the same way a load failure does.
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
                    Logger.tag("TTAdSdk").d("开屏广告渲染失败："+error.code+"-"+error.msg)
                    continuation.cancel()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    Logger.tag("TTAdSdk").d("开屏广告渲染成功")
                    // Existing children are removed so the splash view becomes the container's
                    // only content.
                    container.removeAllViews()
                    ad.showSplashView(container)
                    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener{
                        override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                            Logger.tag("TTAdSdk").d("开屏广告点击")
                        }

                        override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                            Logger.tag("TTAdSdk").d("开屏广告关闭type: $closeType")
                            // Closing also cancels the continuation, so load failure, render
                            // failure and close all end the caller's wait in the same way.
                            continuation.cancel()
                        }

                        override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                            Logger.tag("TTAdSdk").d("开屏广告显示")
                        }
                    })
                }
            }, mTimeout
        )
    }

    /**
     * 广点通-激励视频
     */
    fun showGdtRewardVideo(activity: Activity,onRewardCallback: (transId: String) -> Unit) {
        // The variable is declared as null first so the listener passed to the constructor can
        // refer to the ad object; the ?. calls cover the null case.
        var rewardVideoAD: RewardVideoAD? = null
        rewardVideoAD = RewardVideoAD(activity, "5087332305200296", object: RewardVideoADListener {
            /**
             * 广告被点击
             */
            override fun onADClick() {
                Logger.tag("GDTAdSdk").d("激励视频广告被点击")
            }
            /**
             * 广告被关闭
             */
            override fun onADClose() {
                Logger.tag("GDTAdSdk").d("激励视频广告被关闭")
            }
            /**
             * 广告曝光
             */
            override fun onADExpose() {
                Logger.tag("GDTAdSdk").d("激励视频广告曝光")
            }
            /**
             * 广告加载成功
             */
            override fun onADLoad() {
                Logger.tag("GDTAdSdk").d("广告加载成功")
                rewardVideoAD?.let{
                    // The ad is shown only if the SDK still reports it valid, directly from the
                    // load callback with no wait for onVideoCached.
                    if (it.isValid()) {
                        rewardVideoAD?.showAD()
                    }
                }
            }
            /**
             * 广告展示
             */
            override fun onADShow() {
                Logger.tag("GDTAdSdk").d("激励视频广告页面展示")
            }

            /**
             * 错误回调
             * adError.errorCode、adError.errorMsg 分别为错误码、错误描述
             */
            override fun onError(adError: AdError) {
                // The whole error object is serialized with Gson for the log, and only its message
                // is shown to the user.
                Logger.tag("GDTAdSdk").d("广告加载或展示过程中出错:"+Gson().toJson(adError))
                showToast(adError.errorMsg)
            }
            /**
             * 激励发放
             */
            override fun onReward(data: MutableMap<String, Any>) {
                Logger.tag("GDTAdSdk").d("激励视频广告激励发放:"+Gson().toJson(data))
                // toString runs on the nullable map value, so a missing "transId" key gives the
                // string "null", and that string is passed to the callback.
                val transId = data.get("transId").toString()
                onRewardCallback(transId)
            }

            /**
             * 视频缓存成功回调
             */
            override fun onVideoCached() {
                Logger.tag("GDTAdSdk").d("视频素材缓存成功，可在此回调后进行广告展示")
            }
            /**
             *广告素材播放完毕
             */
            override fun onVideoComplete() {
                Logger.tag("GDTAdSdk").d("广告视频素材播放完毕")
            }
        })
        // The user id is attached as a server-side verification option before loading starts.
        val serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(UserCache.userId).build()
        rewardVideoAD?.setServerSideVerificationOptions(serverSideVerificationOptions)
        // loadAD only starts the request; showing happens later in onADLoad.
        rewardVideoAD?.loadAD()
    }

}
