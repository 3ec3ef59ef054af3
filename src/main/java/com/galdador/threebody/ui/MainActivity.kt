/*
 * Hosts the three main tabs. setupTabs builds one Lottie bar item and one fragment per tab in
 * Home, Find, Mine order, and links the bar to a ViewPager2 that cannot be swiped.
 * selectTabFromIntent then picks the starting tab from the intent extra, and onNewIntent reselects
 * the tab the same way. A second back press within two seconds exits the app.
 */
package com.galdador.threebody.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import device.probe.ActivityExitHelper
import com.galdador.threebody.R
import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.context.ProcessRestart
import com.galdador.threebody.databinding.ActivityMainBinding
import com.galdador.threebody.extension.getColorCompat
import com.galdador.threebody.extension.getDimensionPixelOffset
import com.galdador.threebody.extension.getFormattedString
import com.galdador.threebody.extension.orDefault
import com.galdador.threebody.extension.showToast
import com.galdador.threebody.ui.find.FindTabFragment
import com.galdador.threebody.ui.home.HomeTabFragment
import com.galdador.threebody.ui.mine.MineTabFragment
import com.galdador.threebody.widget.navigationbar.LottieBarItem
import com.galdador.threebody.widget.navigationbar.LottieBottomBarLayout
import com.galdador.threebody.widget.navigationbar.ViewPager2FragmentAdapter

class MainActivity : BaseAppCompatActivity<ActivityMainBinding>(ActivityMainBinding::inflate){

    companion object {
        // 创建页面跳转意图的key, 用于将 页面名称 作为跳转页面时的参数
        const val INTENT_PARAM_TAB_NAME = "tab_name"
        /**
         * Stores the lowercase tabName, for example "find", under INTENT_PARAM_TAB_NAME;
         * selectTabFromIntent reads it back.
         */
        fun createIntent(context: Context,page:HomePageTabType): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(INTENT_PARAM_TAB_NAME, page.tabName)
            return intent
        }
    }

    /** 退出识别标记 */
    private var lastBackPressTime: Long = 0

    /**
     * Holds the lowercase name when set from an intent, and the capitalized name when set by the
     * bar listener.
     */
    private var currentTabName:String = HomePageTabType.Home.tabName

    /**
     * 创建底部导航栏的切换项
     *  @param tabType tab项类型
     *  @param lottieTitle Lottie切换项的文本
     *  @param lottieJsonData Lottie切换项的Json
     */
    private fun createTabItem(tabType:String,lottieTitle:String,lottieJsonData:String ): LottieBarItem {
        val lottieBarItem = LottieBarItem(this)
        // Zero width with weight 1 gives each item an equal share of the bar's width.
        val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f
        lp.gravity = Gravity.CENTER_VERTICAL
        lottieBarItem.layoutParams = lp
        lottieBarItem.setIconWidth(this.getDimensionPixelOffset(R.dimen.dp30))
        lottieBarItem.setIconHeight(this.getDimensionPixelOffset(R.dimen.dp30))
        lottieBarItem.setTabTitle(lottieTitle)
        lottieBarItem.setTabTitleSelectTextColor(this.getColorCompat(R.color.home_color_tab_select))
        lottieBarItem.setTabTitleUnSelectTextColor(this.getColorCompat(R.color.home_color_tab_unselect))
        lottieBarItem.setTabTitleTextSize(this.getDimensionPixelOffset(R.dimen.sp10))
        lottieBarItem.setLottieDataJson(lottieJsonData)
        // The onItemSelected listener reads this tag back to learn which tab was chosen.
        lottieBarItem.setTag(R.id.tab_types, tabType)
        lottieBarItem.applySettings()
        return lottieBarItem
    }

    private fun selectTabFromIntent(){
        val tabName = intent.getStringExtra(INTENT_PARAM_TAB_NAME).orDefault( HomePageTabType.Home.tabName )
        currentTabName = tabName
        // Accepts both the capitalized and the lowercase spelling; a missing extra becomes "home",
        // and any unknown name falls back to Home.
        val tabType = when(tabName){
            "Find", HomePageTabType.Find.tabName->{HomePageTabType.Find.ordinal}
            "Mine", HomePageTabType.Mine.tabName->{HomePageTabType.Mine.ordinal}
            "Home", HomePageTabType.Home.tabName->{HomePageTabType.Home.ordinal}
            else->{
                HomePageTabType.Home.ordinal
            }
        }
        // The ordinal works as a bar index only because setupTabs adds items in enum order, so
        // Find maps to index 1; setupTabs must run first, which initView ensures.
        binding.lottieBottomBar.setCurrentItem(tabType)
    }

    private fun setupTabs() {
        // 初始化Fragment选项列表
        val pageTabs = mutableListOf<Fragment>()
        // 添加 Home 选项
        pageTabs.add(HomeTabFragment())
        // Fragments and bar items are added in pairs, so a list index and a bar index point to the
        // same tab.
        binding.lottieBottomBar.addView(createTabItem(HomePageTabType.Home.tabName,this.getFormattedString(R.string.str_navigation_tab_home),"11.json"))

        // 添加 Find 选项
        pageTabs.add(FindTabFragment())
        binding.lottieBottomBar.addView(createTabItem(HomePageTabType.Find.tabName,getFormattedString(R.string.str_navigation_tab_find),"33.json"))

        // 添加 Mine 选项
        pageTabs.add(MineTabFragment())
        binding.lottieBottomBar.addView(createTabItem(HomePageTabType.Mine.tabName,getFormattedString(R.string.str_navigation_tab_mine),"44.json"))
        binding.lottieBottomBar.initTabItems()

        // 设置适配器用于 ViewPager2
        val viewPager2Adapter = ViewPager2FragmentAdapter(this,pageTabs)
        binding.vpTabs.let {
            it.adapter = viewPager2Adapter
            // Swiping is off, so pages change only through the bottom bar.
            it.setUserInputEnabled(false)
            // A limit equal to the page count keeps all three fragments alive off screen.
            it.setOffscreenPageLimit(pageTabs.size)
            binding.lottieBottomBar.setViewPager(it)
        }

        // 设置底部导航栏选项切换监听
        binding.lottieBottomBar.setOnItemSelectedListener( object : LottieBottomBarLayout.OnItemSelectedListener {
                // Turns the item's lowercase tag into the capitalized name; an unknown tag gives
                // Home.
                override fun onItemSelected(selectedTabView: LottieBarItem?, tabIdx: Int, lastIndex: Int) {
                    // 更新当前Tab
                    currentTabName = when( selectedTabView?.getTag(R.id.tab_types) as String ){
                        HomePageTabType.Home.tabName->{"Home"}
                        HomePageTabType.Find.tabName->{"Find"}
                        HomePageTabType.Mine.tabName->{"Mine"}
                        else -> {"Home"}
                    }
                }
            }
        )
    }

    override fun overrideStatusBar(isHideStatusBar: Boolean, is_M_LightMode: Boolean, statusBarColor: Int){
        // Ignores the passed flags and always asks for a hidden status bar in light mode, keeping
        // only the given color.
        super.overrideStatusBar(true,true,statusBarColor)
    }

    override fun initView() {
        setupTabs()
        selectTabFromIntent()
    }

    override fun onBackPressed() {
        // lastBackPressTime starts at 0, so the first press only shows the toast; a press at 10000
        // ms and another at 11500 ms differ by 1500, not over 2000, so the app exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 两秒内未再次点击时仅做提示
            showToast("再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        // 退出应用
        ActivityExitHelper.exitApp(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessRestart.onActivityDestroyed(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 更新Intent对象
        setIntent(intent)
        // setIntent must come first, since selectTabFromIntent reads the activity's intent and
        // would otherwise see the old extra.
        selectTabFromIntent()
    }
}
