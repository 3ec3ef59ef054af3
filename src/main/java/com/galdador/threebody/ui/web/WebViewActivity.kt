package com.galdador.threebody.ui.web

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivityWebviewBinding
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.network.RetrofitHttpManager

/**
 * 网页：标题栏返回，WebView 加载传入的地址
 */
class WebViewActivity : BaseAppCompatActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {

    private lateinit var webView: WebView

    override fun initView() {
        binding.titleBar.setupTitleBar(this)
        binding.titleBar.setOnLeftClickListener { finish() }
        webView = WebView(this)
        // Links open inside this page rather than in another browser.
        webView.webViewClient = WebViewClient()
        binding.llWebContainer.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun initData() {
        // Pages on the app's server (the protocol pages) follow the base-URL setting.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        webView.loadUrl(url.replaceFirst(RetrofitHttpManager.DEFAULT_BASE_URL, RetrofitHttpManager.baseUrl()))
    }

    override fun onDestroy() {
        binding.llWebContainer.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
