package com.galdador.threebody.widget

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.galdador.threebody.widget.navigationbar.LottieBarItem
import com.galdador.threebody.widget.navigationbar.LottieBottomBarLayout
import com.galdador.threebody.widget.navigationbar.ViewPager2FragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LottieBottomBarLayoutTest {

    @Test
    fun barAndPagerSelectTheSameTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        val bar = LottieBottomBarLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        listOf("11.json", "33.json", "44.json").forEach {
            bar.addView(LottieBarItem(activity).apply { setLottieDataJson(it); applySettings() })
        }
        bar.initTabItems()
        pager.adapter = ViewPager2FragmentAdapter(activity, listOf(Fragment(), Fragment(), Fragment()))
        bar.setViewPager(pager)
        val selected = mutableListOf<Pair<Int, Int>>()
        bar.setOnItemSelectedListener(object : LottieBottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(selectedTabView: LottieBarItem?, tabIdx: Int, lastIndex: Int) {
                selected += tabIdx to lastIndex
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        bar.setCurrentItem(2)
        assertEquals(2, pager.currentItem)
        bar.getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()

        // the pager reports its first page once laid out
        assertEquals(listOf(0 to -1, 2 to 0, 1 to 2, 0 to 1), selected)
        assertTrue(bar.getChildAt(0).isSelected)
        assertFalse(bar.getChildAt(1).isSelected)
    }
}
