/*
 * Base Fragment that inflates its ViewBinding through the constructor lambda and runs the init
 * hooks in a fixed order after each view creation. onLazyLoad runs once at the first onResume
 * after every onViewCreated, tracked by lazyLoadPending. Resume, pause and hide or show changes
 * become onVisibilityChanged calls, which set VISIBLE or INVISIBLE on a PageLifeCycleHolder.
 * isResumed keeps hide or show changes from being reported while paused.
 */
package com.galdador.threebody.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galdador.threebody.base.pagestate.PageLifeCycleHolder
import com.galdador.threebody.base.pagestate.PageState
import com.galdador.threebody.cache.UserCache
import com.galdador.threebody.ui.login.LoginActivity
import com.galdador.threebody.widget.dialog.DialogController

/**
 * 懒加载 Fragment 基类
 *
 * 使用方法：
 * 1. 继承 BaseLazyFragment<YourFragmentBinding>
 * 2. 按需重写 initView(), initObserver(), initListener(), initData()
 * 3. 重写 onLazyLoad() 进行数据懒加载
 */
abstract class BaseLazyFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {

    /**
     * lateinit and assigned in onAttach, so showLoading or dismissLoading before attach throws.
     */
    private lateinit var loadingHelper: DialogController
    protected lateinit var mContext: Context
    /**
     * Returns the same attached context as mContext, not a separate application context.
     */
    protected val appContext: Context get() = mContext
    private var _binding: VB? = null
    /**
     * Usable only between onCreateView and onDestroyView; otherwise the !! throws.
     */
    protected val binding get() = _binding!!

    /**
     * onViewCreated后，即可开始数据请求了。
     * 控制在onViewCreated后的onResume()中是否调用onLazyLoad()数据懒加载
     */
    private var lazyLoadPending: Boolean? =  null
    /**
     * 标记onResume()是否被调用过，
     * onHiddenChanged()仅在此期间回调可见性变化。
     * onResume：true     onPause：false
     */
    private var isResumed = false

    /**
     * 页面生命周期回调
     */
    private var pageLifeCycleHolder: PageLifeCycleHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        loadingHelper = DialogController(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate and replaces any holder that getPageLifeCycleHolder created
        // earlier.
        initPageLifeCycleHolder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the init hooks run; true means the next onResume must call onLazyLoad.
        lazyLoadPending = true
        initView()
        initObserver()
        initListener()
        initData()
        initViewEvents()
        initViewStates()
    }

    override fun onResume() {
        super.onResume()

        // Compared with true because the flag is nullable: false (already loaded) and null (view
        // destroyed) both skip. Example: view created sets true, resume loads and sets false, and
        // a later pause and resume do not reload.
        if (lazyLoadPending == true) {
            onLazyLoad()
            lazyLoadPending = false
        }

        // 如果Fragment当前是可见的，也要调用可见性变化回调
        if (isHidden.not()) {
            // Runs before isResumed becomes true, so a hide or show change arriving during this
            // callback is not reported twice.
            onVisibilityChanged(true)
        }

        isResumed = true
    }

    override fun onPause() {
        super.onPause()

        // A hidden fragment was already reported invisible by onHiddenChanged, so it is not
        // reported again here.
        if (isHidden.not()) {
            onVisibilityChanged(false)
        }

        isResumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // While paused, hide or show changes are dropped; the next onResume reports the current
        // isHidden state instead.
        if (isResumed.not()) {
            return
        }

        onVisibilityChanged(hidden.not())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view tree is not held past the view lifetime. binding throws until the
        // next onCreateView.
        _binding = null
        // Null stops onLazyLoad from running until the next onViewCreated sets true again.
        lazyLoadPending = null
    }


    /**
     * The shown code only leaves the field null before onCreate, so this creates a holder only
     * when called that early.
     */
    open fun getPageLifeCycleHolder(): PageLifeCycleHolder? {
        if (pageLifeCycleHolder == null) {
            pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
        }
        return pageLifeCycleHolder
    }

    open fun initPageLifeCycleHolder() {
        pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
    }

    /**
     * 可见性改变回调
     */
    protected open fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The holder ignores a state equal to its current one, so repeated visible or
            // invisible calls do not reach its observers.
            getPageLifeCycleHolder()?.setPageState(PageState.VISIBLE)
        } else {
            getPageLifeCycleHolder()?.setPageState(PageState.INVISIBLE)
        }
    }


    /** ---------------------------------*/
    /** ----- 以下为初始化方法 ------------*/
    /** ---------------------------------*/

    /**
     * 初始化View
     */
    protected open fun initView() { }

    /**
     * 监听LiveData
     */
    protected open fun initObserver() { }

    /**
     * 初始化监听器
     */
    protected open fun initListener() { }

    /**
     * 数据初始化
     */
    protected open fun initData() { }

    /**
     * 监听一次性事件（在 initData 之后调用）
     */
    protected open fun initViewEvents() { }

    /**
     * 监听页面状态（在 initData 之后调用）
     */
    protected open fun initViewStates() { }

    /** ---------------------------------*/
    /** ----- 以下为权证判断 ---------------*/
    /** ---------------------------------*/
    /**
     * 是否登录
     */
    protected fun isLoggedIn(): Boolean {
        // Reads the login state straight from UserCache on each call.
        return UserCache.getUserLoginState2()
    }

    /**
     * 跳转至登录页面
     */
    protected fun navigateToLogin() {
        // Opens the login page using the context stored in onAttach.
        LoginActivity.start(mContext)
    }

    /** ---------------------------------*/
    /** ----- 以下为通用UI操作-方法 ---------*/
    /** ---------------------------------*/
    /**
     * 显示加载中
     */
    protected fun showLoading() {
        loadingHelper.show()
    }

    /**
     * 隐藏加载中
     */
    protected fun dismissLoading() {
        loadingHelper.dismiss()
    }

    /**
     * 懒加载回调，子类按需重写此方法来处理懒加载数据
     *
     * 每次视图创建（onViewCreated）后，在首次onResume()时调用一次。
     *
     * 注意：
     * - 在子类的重写中可以放网络请求，订阅监听等耗时操作
     */
    protected open fun onLazyLoad() { }
}
