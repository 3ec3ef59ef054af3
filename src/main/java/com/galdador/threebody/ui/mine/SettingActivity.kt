/*
 * Builds the settings screen: initView fills the fixed labels and shows the account buttons only
 * to a logged-in user, and initViewEvents sends button clicks to onLazyClick and turns view-model
 * events into loading and toast calls. Clicks either open other activities and dialogs or send a
 * SettingAction to SettingViewModel. The view model replies by changing destroyResult or
 * appVersion, which initViewStates observes. Logout is handled here by clearing UserCache and
 * opening MainActivity.
 */
package com.galdador.threebody.ui.mine

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.databinding.ActivitySettingBinding
import com.galdador.threebody.extension.LazyClickListener
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.HomePageTabType
import com.galdador.threebody.ui.MainActivity
import com.galdador.threebody.ui.mine.viewmodel.SettingAction
import com.galdador.threebody.ui.mine.viewmodel.SettingUiEvent
import com.galdador.threebody.ui.mine.viewmodel.SettingViewModel
import com.galdador.threebody.ui.mine.viewmodel.SettingViewState
import com.galdador.threebody.vo.AppVersionVO
import com.galdador.threebody.widget.dialog.AppUpdateDialog
import com.galdador.threebody.widget.dialog.CommonTipBtn2Dialog
import com.galdador.threebody.widget.dialog.UserDestroyDialog
import logging.Logger
import java.util.Calendar

/**
 * 业务:  设置
 */
class SettingActivity : BaseAppCompatActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate), LazyClickListener {

    /**
     * The viewModels delegate ties this instance to the activity, so actions sent from onLazyClick
     * and the state observed in initViewStates use the same view model.
     */
    private val viewModel: SettingViewModel by viewModels()


    /**
     * Only called from the appVersion observer, after the newer-version checks pass.
     */
    private fun showUpdateDialog(appVersion: AppVersionVO) {
        AppUpdateDialog.create(appVersion).show(supportFragmentManager)
    }

    override fun initView() {
        binding.titleBar.setupTitleBar(this@SettingActivity)

        binding.tvVersion.text="当前版本:1.2.0"

        // The year comes from the device clock each time the screen is built.
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.text="CopyRight@$year"+" 示例文化工作室"

        binding.tvIcp.text="备案编号:"+"豫ICP备2023028059号-2A"

        // Account actions are only shown to logged-in users
        if (isLoggedIn()){
            binding.userDestroyButton.visibility=View.VISIBLE
            binding.logoutButton.visibility=View.VISIBLE
        }else{
            binding.userDestroyButton.visibility=View.GONE
            binding.logoutButton.visibility=View.GONE
        }
    }



    override fun initViewEvents() {


        binding.titleBar.setOnLeftClickListener { finish() }
        binding.mineinfoButton.setOnClickListener(this)
        binding.alipayButton.setOnClickListener(this)
        binding.protocolButton.setOnClickListener(this)
        binding.checkVersionButton.setOnClickListener(this)
        binding.userDestroyButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)

        // Each one-off event maps to a single UI call: show loading, dismiss loading or show a
        // toast with the event's message.
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is SettingUiEvent.ShowLoadingDialog -> showLoading()
                is SettingUiEvent.DismissLoadingDialog -> dismissLoading()
                is SettingUiEvent.ShowToast -> showToast(event.msg)
            }
        }
    }

    override fun initViewStates() {

        // A destroyResult of 0 closes the screen; any other value leaves it open.
        viewModel.state.observeState(this, SettingViewState::destroyResult) {
            if (it==0){
                finish()
            }

        }

        viewModel.state.observeState(this, SettingViewState::appVersion) { appVersion ->
            Logger.info("appVersion, ：${Gson().toJson(appVersion)}")
            appVersion?.let {
                // version_code is compared with 120, which matches the fixed "1.2.0" label set in
                // initView. A reported 121 with status true opens the update dialog; 120 or lower
                // is ignored. Both fields must be non-null, since !! throws on null.
                if (it.version_code!! > 120){
                    if (appVersion.status!!) {
                        showUpdateDialog(it)
                    }
                }
            }

        }

    }

    override fun onLazyClick(v: View?) {
        // Without login only the protocol and version check are reachable
        if (!isLoggedIn() && v!=binding.protocolButton && v!=binding.checkVersionButton){
            navigateToLogin()
            return
        }
        // For a logged-in user, a null view or an id not listed here matches no branch, and
        // nothing happens.
        when (v?.id) {
            R.id.btn_mineinfo -> {
                startActivity(Intent(this, MineInfoActivity::class.java))
            }
            R.id.btn_alipay -> {
                startActivity(Intent(this, AliPayActivity::class.java))
            }
            R.id.btn_protocol -> {
                startActivity(Intent(this, PrivacyActivity::class.java))
            }
            R.id.btn_user_destory->{
                UserDestroyDialog
                    .create()
                    .setConfirmListener(object :
                        UserDestroyDialog.ConfirmListener {
                        override fun onConfirm() {
                            // Deletion is requested only after the dialog is confirmed; the result
                            // comes back as destroyResult in initViewStates.
                            viewModel.onViewAction(SettingAction.DestroyUser)
                        }
                    })
                    .show(supportFragmentManager)
            }
            R.id.btn_check_version -> {
                viewModel.onViewAction(SettingAction.CheckVersion)
            }
            R.id.btn_logout -> {
                CommonTipBtn2Dialog.create()
                    .setMessage("退出登录后将无法正常使用")
                    .setLeftButton("取消"){
                        it.dismissSafely()
                     }
                     .setRightButton("残忍退出"){
                         it.dismissSafely()
                         // The cache is cleared before MainActivity opens on the Home tab; this
                         // activity is not finished here.
                         UserCache.clearAll()
                         startActivity(MainActivity.createIntent(this@SettingActivity, HomePageTabType.Home))
                     }
                    .show(supportFragmentManager)
            }
        }
    }
}
