/*
 * Base activity that builds its screen from a ViewBinding produced by the constructor's inflater,
 * applies the status bar setup, then calls the subclass hooks. Subclasses pass a binding inflate
 * function and override only the hooks they need; binding becomes readable once onCreate has
 * inflated it. A DialogController made for this activity backs showLoading and dismissLoading. The
 * login helpers read UserCache or open LoginActivity.
 */
package com.galdador.threebody.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.galdador.threebody.R
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.widget.dialog.DialogController
import com.galdador.threebody.widget.statusbar.StatusBarHelper

/**
 * VB view bind
 *
 * @param VB
 * @property binding ViewBinding
 * @constructor
 */
abstract class BaseAppCompatActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : AppCompatActivity() {

    /**
     * Created with the activity itself at construction, so showLoading and dismissLoading always
     * act on the same dialog controller.
     */
    private val loadingHelper: DialogController = DialogController(this)

    /**
     * Assigned in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set


    protected fun dismissLoading() {
        loadingHelper.dismiss()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * 是否登录
     */
    protected fun isLoggedIn(): Boolean = UserCache.getUserLoginState2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then passed to setContentView so the binding root becomes the
        // content view.
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        overrideStatusBar(true, true) // 全局状态栏适配
        // Hooks always run in this order: view, data, listeners, observers, view events, view states.
        initView()
        initData()
        initListener()
        initObserver()
        initViewEvents()
        initViewStates()
    }

    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun initListener() {}
    protected open fun initObserver() {}
    protected open fun initViewEvents() {}
    protected open fun initViewStates() {}

    /**
     * Setting ui 沉浸 颜色和状态栏模式
     *
     * @param isHideStatusBar 隐藏状态栏
     * @param is_M_LightMode  深色模式 false 浅色模式
     * @param statusBarColor  状态栏颜色，默认 R.color.white
     */
    protected open fun overrideStatusBar(
        isHideStatusBar: Boolean = false,
        is_M_LightMode: Boolean = true,
        statusBarColor: Int = getColorCompat(R.color.white)
    ) {
        // On API 23 and above the two flags pick separate calls. The call from onCreate (true,
        // true) runs setStatusBarDarkMode, then setDarkStatusBar, and never uses statusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //原生侵入式状态栏
            if (isHideStatusBar) {
                StatusBarHelper.setStatusBarDarkMode(this, true)
            } else {
                StatusBarHelper.setStatusBarStyle(this, statusBarColor)
            }
            if (is_M_LightMode) {
                StatusBarHelper.setDarkStatusBar(this)// 深色模式
            } else {
                StatusBarHelper.restoreStatusBar(this)
            }
        } else {
            // Below API 23 only the colour is applied, with alpha 80, and both flags are ignored.
            StatusBarHelper.setStatusBarStyleWithAlpha(this, statusBarColor, 80)
        }
    }

    protected fun showLoading() {
        loadingHelper.show()
    }

    /**
     * 登录
     */
    protected fun navigateToLogin() {
        LoginActivity.start(this)
    }


}
