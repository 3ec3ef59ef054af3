/*
 * Shows a privacy dialog on first launch, or a splash ad once consent is stored, and then opens
 * MainActivity. initData reads the stored consent into privacyAgreed, and initViewEvents reads
 * that flag to choose a branch, so initData has to run first. Both branches run inside one
 * lifecycleScope job, and that job's completion handler does the navigation. The privacy branch
 * and the ad-init failure path end the wait by cancelling a continuation, and a cancelled job
 * still reaches the completion handler.
 */
package com.galdador.threebody.ui.splash

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.context.ContextProvider
import com.galdador.threebody.databinding.ActivitySplashBinding
import com.galdador.threebody.ui.MainActivity
import com.galdador.threebody.utils.ad.AdManager
import com.galdador.threebody.utils.ad.AdManagerHolder
import com.galdador.threebody.widget.dialog.AppPrivacyDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import app.startup.StartupLauncher

class SplashActivity :
    BaseAppCompatActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Set only in initData and false until then, so reading it earlier would always pick the
     * privacy branch.
     */
    private var privacyAgreed = false

    /**
     * Connects the dialog's confirm callback to the suspended showPrivacy call by holding that
     * call's continuation.
     */
    private class PrivacyAgreeListener(
        private val activity: SplashActivity,
        private val continuation: CancellableContinuation<Nothing>
    ) : AppPrivacyDialog.ConfirmListener {
        override fun onConfirm() {
            // Consent is stored before anything else, so the next launch finds it in initData and
            // takes the ad branch.
            StartupLauncher.setPrivacyAgreed(activity, true)
            StartupLauncher.startPrivacyJobs(
                ContextProvider.context,
                true,
                true
            )
            // A Nothing continuation has no value to resume with, so cancelling it is the only way
            // out. The cancellation ends the launched job, and its completion handler then
            // navigates.
            continuation.cancel()
        }
    }

    override fun overrideStatusBar(isHideStatusBar: Boolean, is_M_LightMode: Boolean, color: Int) {
        // Drops the caller's flags and always requests a hidden status bar with light mode off.
        // Only the colour is passed through.
        super.overrideStatusBar(true, false, color)
    }

    override fun initView() {
    }

    override fun initData() {
        privacyAgreed = StartupLauncher.isPrivacyAgreed(this)
        if (privacyAgreed) {
            Log.e("SplashActivity", "isPrivacyAgree")
            StartupLauncher.startPrivacyJobs(ContextProvider.context, false)
        }
    }

    override fun initViewEvents() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (privacyAgreed) {
                showSplashAd()
            } else {
                showPrivacy()
            }
        }.invokeOnCompletion {
            // A job ended by the activity's destruction (e.g. while the dialog is up) opens nothing.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@invokeOnCompletion
            // Runs after normal completion, cancellation or failure alike, so every ending except
            // destruction leads to MainActivity.
            navigateToMain()
            binding.run {
                flAd.removeAllViews()
            }
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish()
    }

    // Never returns normally: the dialog's confirm cancels the continuation, which ends the launching job.
    private suspend fun showPrivacy(): Nothing {
        // If the scope is cancelled during this delay, the dialog is never shown and the job ends.
        delay(500)
        suspendCancellableCoroutine<Nothing> { cont ->
            AppPrivacyDialog.create()
                .setListener(PrivacyAgreeListener(this@SplashActivity, cont))
                .show(supportFragmentManager)
        }
    }

    private suspend fun showSplashAd() {
        Logger.tag("TTAdSdk").d("请求开屏广告")
        withContext(Dispatchers.Main) {
            AdManagerHolder.doCSJInit(
                this@SplashActivity,
                object : AdManagerHolder.InitListener {
                    override fun onSuccess(continuation: CancellableContinuation<*>) {
                        Logger.tag("TTAdSdk").d("广告SDK初始化成功")
                        lifecycleScope.launch {
                            // The continuation goes to AdManager, so the ad display decides when
                            // the wait ends.
                            AdManager.showSplashAd(
                                continuation,
                                this@SplashActivity, binding.flAd, 6000
                            )
                        }
                    }

                    override fun onFailure(continuation: CancellableContinuation<*>, code: Int, msg: String) {
                        Logger.tag("TTAdSdk").d("广告SDK初始化失败：$code $msg")
                        // On init failure no ad is shown; cancelling the continuation is the only
                        // signal sent back.
                        continuation.cancel()
                    }
                }
            )
        }
    }
}
