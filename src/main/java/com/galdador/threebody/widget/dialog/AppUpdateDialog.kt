/*
 * Shows an app update dialog built from an AppVersionVO passed in the arguments under the key
 * "data", and downloads the new package when the progress button is tapped. The download runs in a
 * DownLoadScope held by the companion object. Its prepare, start, progress, success and failure
 * callbacks rewrite the button's text and enabled state. On success the file path is posted on the
 * "index_install_apk" LiveEventBus channel and the dialog closes. On failure the button is enabled
 * again, so a tap restarts the download.
 */
package com.galdador.threebody.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseDialogFragment
import com.galdador.threebody.databinding.DialogAppUpdateBinding
import com.galdador.threebody.extension.clickWithTrigger
import com.galdador.threebody.extension.orDefault
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.network.io.DownLoadScope
import com.galdador.threebody.vo.AppVersionVO

/**
 * 应用升级
 */
class AppUpdateDialog : BaseDialogFragment<DialogAppUpdateBinding>(DialogAppUpdateBinding::inflate) {
    companion object Factory {
        // 下载任务在所有实例间共享
        private var downLoadScope: DownLoadScope? = null

        fun create(appVersionVO: AppVersionVO) = AppUpdateDialog().apply {
            arguments = Bundle().apply { putParcelable("data", appVersionVO) }
        }
    }

    /**
     * Read from the arguments once, on first access; it is null if the arguments hold no "data"
     * entry.
     */
    private val appVersion: AppVersionVO? by lazy {
        arguments?.getParcelable("data")
    }

    /**
     * 立即升级
     */
    private fun appUpgradeDownLoadStart() {
        // Cancelling the previous scope first keeps only one download running, even one started by
        // another instance; the !! on the next line requires a non-null url.
        downLoadScope?.cancel()
        downLoadScope = DownLoadScope(appVersion?.url!!) {
            onPrepare {
                // Each callback returns early once the binding is released, so a download that
                // outlives the view never touches it.
                if (isBindingReleased()) {
                    return@onPrepare
                }
                binding.progressText.text = "准备下载"
                binding.progressText.isEnabled = false
            }

            onStart {
                if (isBindingReleased()) {
                    return@onStart
                }
                binding.progressText.text = "正在升级"
                binding.progressText.isEnabled = false
            }

            onProgress { percent ->
                if (isBindingReleased()) {
                    return@onProgress
                }
                binding.progressText.isEnabled = false
                // For example, a percent of 42 shows 正在升级(42%); the button stays disabled until
                // success or failure.
                binding.progressText.text = "正在升级($percent%)"
            }

            onSuccess { filePath ->
                if (isBindingReleased()) {
                    return@onSuccess
                }
                binding.progressText.text = "下载完成，安装"
                binding.progressText.isEnabled = true
                LiveEventBus.get<Any?>("index_install_apk").post(filePath)
                dismissSafely()
            }

            onFailure { e ->
                if (isBindingReleased()) {
                    return@onFailure
                }
                // Enabling the button again lets the next tap call appUpgradeDownLoadStart as a
                // retry.
                binding.progressText.isEnabled = true
                binding.progressText.text = "重新下载"
                showToast("APP更新，下载失败")
            }
        }
        downLoadScope?.start()
    }

    override fun initView() {
        binding.versionText.text = "v${appVersion?.version_name.orDefault()}"
        binding.descText.text = appVersion?.version_info.orDefault("暂无更新信息")
        // For a mandatory update the close button is hidden, and since the dialog cannot be
        // cancelled, a successful download is the only way it closes.
        if (appVersion?.ismust == true) {
            binding.closeText.visibility = View.GONE
        } else {
            binding.closeText.visibility = View.VISIBLE
        }
        binding.closeText.clickWithTrigger {
            dismissSafely()
        }

        binding.progressText.clickWithTrigger {
            appUpgradeDownLoadStart()
        }
    }

    override fun loadData() {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getThemeResId(): Int = R.style.popup_dialog_style

    override fun onDestroyView() {
        // The scope is shared through the companion object, so it is cancelled and cleared here to
        // stop any download from continuing after this view goes away.
        downLoadScope?.cancel()
        downLoadScope = null
        super.onDestroyView()
    }
}
