/*
 * Keeps the tabs in items and the selected index in currentItem. setCurrentItem is the one path
 * used by taps, page changes and outside callers: it updates every tab, moves the pager only when
 * it shows another page, then notifies the listener. initTabItems must run after the children
 * exist and before any selection, because setCurrentItem ignores indexes outside items.
 */
package com.galdador.threebody.widget.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.galdador.threebody.R

/**
 * Bottom bar of LottieBarItem tabs, optionally bound to a ViewPager2: a tap selects the tab and
 * its page, a page change selects its tab.
 */
class LottieBottomBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        /**
         * For the first selection, lastIndex is -1.
         */
        fun onItemSelected(selectedTabView: LottieBarItem?, tabIdx: Int, lastIndex: Int)
    }

    private val smoothScroll: Boolean
    private val items = mutableListOf<LottieBarItem>()
    private var viewPager: ViewPager2? = null
    private var listener: OnItemSelectedListener? = null
    /**
     * -1 means no tab has been selected yet.
     */
    private var currentItem = -1

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarLottieLayout, defStyleAttr, 0)
        smoothScroll = array.getBoolean(R.styleable.NavigationBarLottieLayout_navigation_lottie_smoothScroll, false)
        array.recycle()
    }

    /** Collects the LottieBarItem children as tabs, in child order. */
    fun initTabItems() {
        items.clear()
        for (i in 0 until childCount) {
            val item = getChildAt(i) as? LottieBarItem ?: continue
            // The index counts only tabs: children tab, divider, tab give tabs 0 and 1, the second
            // of which is child 2.
            val index = items.size
            items.add(item)
            // This replaces any click listener the item already had.
            item.setOnClickListener { setCurrentItem(index) }
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting a tab moves the pager, whose callback then calls back here with the
                // same index; the equality check at the start of setCurrentItem ends that round.
                setCurrentItem(position)
            }
        })
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun getCurrentItem() = currentItem

    fun setCurrentItem(index: Int) {
        if (index !in items.indices || index == currentItem) return
        val lastIndex = currentItem
        currentItem = index
        items.forEachIndexed { i, item -> item.setStatus(i == index) }
        // smoothScroll, false by default, chooses between animated and instant paging.
        viewPager?.let { if (it.currentItem != index) it.setCurrentItem(index, smoothScroll) }
        listener?.onItemSelected(items[index], index, lastIndex)
    }
}
