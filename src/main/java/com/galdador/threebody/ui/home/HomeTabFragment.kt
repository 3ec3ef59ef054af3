/*
 * Builds the home tab: a title bar with a QR scan action, a search entry, a top banner carousel,
 * pull-to-refresh, and a pager of PromptFragment pages with a tab indicator above it. It asks
 * HomeViewModel for the app version, banners and prompt types, then reacts to the matching slices
 * of HomeViewState by showing an update dialog, filling the banner adapter, or rebuilding the tabs
 * and pages. The fragments list is shared by setupTabs, the pager adapter and
 * refreshCurrentPrompt, so a refresh reaches a page only after the tabs have been built.
 * Pull-to-refresh is enabled only while the app bar is fully expanded, and finishing a refresh
 * asks the current page to reload.
 */
package com.galdador.threebody.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galdador.threebody.R
import com.galdador.threebody.adapter.TopBannerAdapter
import com.galdador.threebody.base.BaseFragment
import com.galdador.threebody.databinding.FragmentHomeBinding
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.getDimensionPixelOffset
import com.galdador.threebody.extension.getDimensionValue
import com.galdador.threebody.extension.installApk
import com.galdador.threebody.widget.qmuirefresh.setupPullRefresh
import com.galdador.threebody.extension.setupTitleBar
import com.galdador.threebody.extension.setupViewPager
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.extension.toIntOrDefault
import com.galdador.threebody.extension.mvi.observeEvents
import com.galdador.threebody.extension.mvi.observeState
import com.galdador.threebody.scanning.ScanningManager
import com.galdador.threebody.scanning.config.ScanConfig
import com.galdador.threebody.scanning.interfaces.ScanResultListener
import com.galdador.threebody.ui.home.viewmodel.HomeIntent
import com.galdador.threebody.ui.home.viewmodel.HomeViewEvent
import com.galdador.threebody.ui.home.viewmodel.HomeViewModel
import com.galdador.threebody.ui.home.viewmodel.HomeViewState
import com.galdador.threebody.ui.prompt.PromptActivity
import com.galdador.threebody.ui.prompt.PromptFragment
import com.galdador.threebody.ui.search.SearchActivity
import com.galdador.threebody.ui.web.WebViewActivity
import com.galdador.threebody.vo.AppVersionVO
import com.galdador.threebody.vo.BannerVO
import com.galdador.threebody.vo.PromptTypeVO
import com.galdador.threebody.widget.AppBarStateChangeListener
import com.galdador.threebody.widget.dialog.AppUpdateDialog
import com.galdador.threebody.widget.indicator.GradientLineIndicator
import com.galdador.threebody.widget.indicator.ScaleClipTitleView
import com.galdador.threebody.widget.navigationbar.ViewPager2FragmentAdapter
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import interceptor.PermissionInterceptor
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeTabFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * Scoped to this fragment; it takes HomeIntent dispatches and exposes the state and one-shot
     * events observed below.
     */
    private val viewModel by viewModels<HomeViewModel>()

    /* 首页Banner 适配器 */
    private lateinit var topBannerAdapter: TopBannerAdapter

    /* viewpager的fragment列表 */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Assigned in setupTabs and replaced each time a non-empty prompt type list arrives.
     */
    private lateinit var pagerAdapter: ViewPager2FragmentAdapter

    /* viewpager的indicator导航适配器 */
    private lateinit var navigatorAdapter: CommonNavigatorAdapter

    /**
     * The banner adapter has to exist before the layout listener in initView attaches it and
     * before banner state reaches setDatas. The three dispatches start the loads whose results
     * come back through the state observers in initViewStates.
     */
    override fun initObserver() {
        topBannerAdapter = TopBannerAdapter()

        viewModel.dispatch(HomeIntent.GetAppVersion)
        viewModel.dispatch(HomeIntent.GetBanner)
        viewModel.dispatch(HomeIntent.GetPromptTypeList)
    }

    override fun initView() {
        // 初始化标题栏
        binding.titleBar.setupTitleBar(context = appContext)

        // 初始化下拉刷新
        binding.pullRefreshLayout.setupPullRefresh(
            context = appContext,
            enable = true,
            refreshHeight = appContext.getDimensionPixelOffset(R.dimen.dp60)
        )

        binding.viewPager.setupViewPager()

        // 监听滑动状态，禁用下拉刷新
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Refresh is allowed only in the EXPANDED state, so it cannot start while the header
            // is collapsed or partly collapsed.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                binding.pullRefreshLayout.setEnabled(state == State.EXPANDED);
            }
        })

        // Banner 当Layout绘制结束时设置适配器
        binding.topBanners.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first makes this run once; otherwise every later layout
                // change would set the adapter again and add another lifecycle observer.
                binding.topBanners.removeOnLayoutChangeListener(this)
                binding.topBanners.setAdapter(topBannerAdapter)
                binding.topBanners.setIndicator(RectangleIndicator(appContext))
                // Ties the carousel to this fragment's lifecycle; onDestroyView still calls
                // destroy on it explicitly.
                binding.topBanners.addBannerLifecycleObserver(this@HomeTabFragment)
                binding.topBanners.setOnBannerListener(BannerClickListener())
            }
        })
    }

    override fun initViewEvents() {
        // 扫描二维码
        binding.titleBar.setOnRightClickListener {
            // Camera permission goes through XXPermissions with PermissionInterceptor; scanning
            // starts only from onGranted, and a denial does nothing here.
            XXPermissions.with(appContext)
                .permission(Manifest.permission.CAMERA)
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {

                    }

                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // Continuous mode is on, no scanning rectangle is given, and results come
                        // back through the listener; only onSuccessListener acts on the value, the
                        // other two just log.
                        ScanningManager.instance.start(
                            context = appContext,
                            config = ScanConfig(
                                _continuous = true,
                                _jsonResult = 0,
                                _scanningRect = null,
                                _listener = object :
                                    ScanResultListener {
                                    override fun onCompleteListener(value: String?) {
                                        // 扫描结束
                                        Logger.tag("scan").d("Complete：$value")
                                    }

                                    override fun onFailureListener(error: String) {
                                        // 扫描失败
                                        Logger.tag("scan").d("Failure：$error")
                                    }

                                    override fun onSuccessListener(value: String?) {
                                        Logger.tag("scan").d("Success：$value")
                                        if (value != null) {
                                            // A null scan result is logged but never dispatched;
                                            // each non-null value is sent as an invitation code.
                                            viewModel.dispatch(HomeIntent.SetInvitationCode(value))
                                        }
                                    }
                                })
                        )
                    }
                })
        }

        // 顶部搜索
        binding.topSearchLayout.setOnClickListener(::onSearchClick)

        binding.pullRefreshLayout.setOnPullRefreshListener(object : QMUIPullRefreshLayout.OnPullRefreshListener {
            override fun onMove(offset: Int, percent: Int, overscroll: Int) {
            }

            override fun onRefresh() {
                try {
                    // The refresh is finished one second later by RefreshRunnable; this catch only
                    // covers posting, while the runnable's body has its own try.
                    binding.pullRefreshLayout.postDelayed(RefreshRunnable(), 1000L)
                } catch (e: Exception) {
                    Logger.error("AppExtension safeBindingPostAction1", Log.getStackTraceString(e))
                }
            }

            override fun onStart() {
            }
        })

        // 更多推规资讯点击
        binding.typeMoreImage.setOnClickListener(::onPromptClick)

        // One-shot UI commands from the view model: show or dismiss the loading dialog, or show a
        // toast.
        viewModel.events.observeEvents(this) { event ->
            when (event) {
                is HomeViewEvent.ShowLoadingDialog -> showLoading()
                is HomeViewEvent.DismissLoadingDialog -> dismissLoading()
                is HomeViewEvent.ShowToast -> showToast(event.msg)
            }
        }

        // Installs the APK named by the String posted on the "index_install_apk" bus key while
        // this fragment is the observer's owner; a null payload throws at the non-null assertion.
        LiveEventBus.get("index_install_apk", String::class.java).observe(this) { apkFile ->
            appContext.installApk(apkFile!!)
        }
    }

    override fun initViewStates() {
        // The dialog opens only when version_code is above 120 and status is true; for example 121
        // with status true opens it, 120 does not. Both fields are asserted non-null, so a missing
        // one throws.
        viewModel.state.observeState(this, HomeViewState::appVersion) {
            Logger.info("appVersion, ：${Gson().toJson(it)}")
            if (it.version_code!! > 120) {
                if (it.status!!) {
                    showAppUpdateDialog(it)
                }
            }
        }

        viewModel.state.observeState(this, HomeViewState::bannerList) {
            Logger.info("bannerList, 长度：${it.size}")
            // An empty list is ignored, leaving whatever the adapter already holds.
            if (it.isNotEmpty()) {
                topBannerAdapter.setDatas(it)
            }
        }

        viewModel.state.observeState(this, HomeViewState::promptTypeList) {
            Logger.info("promptTypeList, 长度：${it.size}")
            // An empty list leaves the existing tabs and pages in place; a non-empty one rebuilds
            // all of them.
            if (it.isNotEmpty()) {
                setupTabs(it)
            }
        }
    }

    override fun onDestroyView() {
        // Releases the carousel, and is called before super.onDestroyView.
        binding.topBanners.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 显示应用升级弹窗
     */
    private fun showAppUpdateDialog(appVersion: AppVersionVO) {
        // Shown through the parent fragment manager, not this fragment's child manager.
        AppUpdateDialog.Factory.create(appVersion).show(parentFragmentManager)
    }

    /**
     * 刷新
     */
    private inner class RefreshRunnable : Runnable {
        override fun run() {
            try {
                // Stops the refresh indicator first, then asks the visible page to reload its
                // data.
                binding.pullRefreshLayout.finishRefresh()
                refreshCurrentPrompt()
            } catch (e: Exception) {
                Logger.error("AppExtension safeBindingPostAction2", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * 轮播图点击监听
     */
    private inner class BannerClickListener : OnBannerListener<BannerVO> {
        override fun OnBannerClick(data: BannerVO, position: Int) {
            // Every banner opens its url in WebViewActivity.
            openBanner(data, position)
        }

        private fun openBanner(data: BannerVO, position: Int) {
            // web view
            WebViewActivity.start(appContext, data.url)
        }
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(appContext, SearchActivity::class.java))
    }

    private fun onPromptClick(view: View) {
        startActivity(Intent(appContext, PromptActivity::class.java))
    }

    /**
     * Rebuilds the page list, the tab navigator and the pager adapter from the same type list, so
     * tab i and page i always describe the same type.
     */
    private fun setupTabs(promptTypeList: List<PromptTypeVO>) {
        // The fragment that TabLayout controls
        replaceFragments(fragments, promptTypeList)

        // TabLayout Indicator、Adapter
        navigatorAdapter = TabAdapter(promptTypeList)
        val navigator = CommonNavigator(appContext)
        navigator.isSkimOver = true
        navigator.adapter = navigatorAdapter

        binding.magicIndicator.navigator = navigator
        // Indicator and pager both start at index 1, so the second tab is the one shown first.
        binding.magicIndicator.onPageSelected(1)

        // ViewPager Adapter
        pagerAdapter = ViewPager2FragmentAdapter(this, fragments)

        // binding ViewPager
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(1)
        // A limit equal to the number of types keeps every page created; with 5 types all 5
        // fragments stay alive.
        binding.viewPager.offscreenPageLimit = promptTypeList.size
        // Forwards pager scrolling and selection to the MagicIndicator so the tab line follows
        // swipes; tab clicks go the other way through selectTabItem.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * Clears the shared list and appends one PromptFragment per type in list order, which keeps
     * fragment index, tab index and pager position aligned.
     */
    private fun replaceFragments(fragments: MutableList<Fragment>, promptTypeList: List<PromptTypeVO>) {
        fragments.clear()

        promptTypeList.forEach {
            fragments.add(PromptFragment.newInstance(it.id))
        }
    }

    private fun refreshCurrentPrompt() {
        if (fragments.isNotEmpty()) {
            // currentItem indexes the same list the pager adapter was built from.
            val fragment = fragments[binding.viewPager.currentItem]

            // Refreshes only when the adapter's count equals the list size, i.e. the pager is
            // showing this list; a missing adapter falls back to toIntOrDefault's default.
            val adapterItems = binding.viewPager.adapter?.itemCount.toIntOrDefault()
            if (fragment is PromptFragment && adapterItems == fragments.size) {
                fragment.refreshIfVisible()
            }
        }
    }

    /**
     * 推规资讯TabLayout indicator
     */
    private inner class TabAdapter(private val types: List<PromptTypeVO>) : CommonNavigatorAdapter() {
        /**
         * One tab per prompt type.
         */
        override fun getCount(): Int {
            return types.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = GradientLineIndicator(
                context = context,
                startColor = context.getColorCompat(R.color.color_7fbeff),
                endColor = context.getColorCompat(R.color.color_4ca4ff),
            )
            // A fixed-width gradient line of dp20 by dp4 with a dp2 corner radius.
            indicator.mode = GradientLineIndicator.MODE_EXACTLY
            indicator.lineWidth = context.getDimensionValue(R.dimen.dp20)
            indicator.lineHeight = context.getDimensionValue(R.dimen.dp4)
            indicator.roundRadius = context.getDimensionValue(R.dimen.dp2)

            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // Built with appContext rather than the context passed in.
            val titleView = ScaleClipTitleView(appContext)

            val type = types[index]
            titleView.setText(type.name)

            // 文字尺寸
            titleView.setTextSize(appContext.getDimensionValue(R.dimen.sp14))
            titleView.setTextColor(appContext.getColorCompat(R.color.color_333333))
            // Only the type whose id is 0 gets the primary color as its selected color; other
            // titles get no selected color set here.
            if (type.id == 0) {
                // 选中文字颜色
                titleView.setSelectTextColor(appContext.getColorCompat(R.color.color_primary))
            }

            // 文字风格
            titleView.setTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))

            // Setting the pager's current item triggers onPageSelected, which then moves the
            // indicator.
            titleView.setOnClickListener { view -> selectTabItem(index, view) }

            return titleView
        }

        private fun selectTabItem(index: Int, view: View) {
            binding.viewPager.currentItem = index
        }
    }
}
