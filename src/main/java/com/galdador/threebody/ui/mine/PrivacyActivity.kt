/*
 * Settings menu screen with three entries: one opens PermissonActivity, and the other two pass a
 * string resource to WebViewActivity.start to show the service protocol or the privacy policy. The
 * title bar's left button closes the screen. The handlers take the clicked view but do not use it.
 */
package com.galdador.threebody.ui.mine

import android.content.Intent
import android.view.View
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityPrivacyBinding
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.ui.web.WebViewActivity

class PrivacyActivity : BaseAppCompatActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    override fun initView() {
        binding.titleBar.setupTitleBar(this)
    }
    override fun initObserver() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.btnPermission.setOnClickListener {
            openPermissionPage(it)
        }
        binding.btnServiceProtocol.setOnClickListener {
            openServiceProtocol(it)
        }
        binding.btnPrivacyProtocol.setOnClickListener {
            openPrivacyPolicy(it)
        }
    }

    private fun openPermissionPage(itemView: View) {
        // Uses an explicit intent, so only PermissonActivity is opened.
        startActivity(Intent(this , PermissonActivity::class.java))
    }

    private fun openServiceProtocol(itemView: View) {
        WebViewActivity.start(this, getString(R.string.platform_server_protocol))
    }

    private fun openPrivacyPolicy(itemView: View) {
        WebViewActivity.start(this, getString(R.string.user_privacy_protocol))
    }
}
