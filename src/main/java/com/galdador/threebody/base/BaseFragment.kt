/*
 * Base fragment that inflates a ViewBinding in onCreateView, releases it in onDestroyView, and
 * calls the subclass hooks in order once the view exists. The attached context is kept in
 * mContext. That context builds the DialogController behind showLoading and dismissLoading and is
 * used to open LoginActivity. Login state is read from UserCache.
 */
package com.galdador.threebody.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.widget.dialog.DialogController

/**
 * VB view bind
 *
 * @param VB
 * @property binding  ViewBinding
 * @constructor
 */
abstract class BaseFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : Fragment() {

    private var _binding: VB? = null
    protected lateinit var mContext: Context
    protected val appContext: Context get() = mContext

    /**
     * Built in onAttach from the attached context; calling showLoading or dismissLoading before
     * attach throws.
     */
    private lateinit var loadingHelper: DialogController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        loadingHelper = DialogController(mContext)
    }

    /**
     * 是否登录
     */
    protected fun isLoggedIn(): Boolean = UserCache.getUserLoginState2()


    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    protected val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(layoutInflater)
        return _binding?.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * init view and listener ...
     *
     */
    protected open fun initView() {}

    /**
     * Data loading(fetch data and setup data),
     * not suggested operate view here;
     */
    protected open fun initData() {}

    /**
     * Initialize listener
     */
    protected open fun initListener() {}

    /**
     * 观察数据变化
     */
    protected open fun initObserver() {}

    /**
     * 监听一次性事件（在 initData 之后调用）
     */
    protected open fun initViewEvents() {}

    /**
     * 监听页面状态（在 initData 之后调用）
     */
    protected open fun initViewStates() {}


    /**
     * The hooks start after the view exists, so initView can use binding. They run again each time
     * the view is recreated, e.g. when the fragment returns from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initObserver()
        initViewEvents()
        initViewStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    /**
     * 显示loading
     */
    protected fun showLoading() {
        loadingHelper.show()
    }

    /**
     * 取消loading
     */
    protected fun dismissLoading() {
        loadingHelper.dismiss()
    }

    /**
     * 登录
     */
    protected fun navigateToLogin() {
        LoginActivity.start(mContext)
    }

}
