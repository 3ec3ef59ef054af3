// Stand-in for MagicIndicator's CommonNavigator (see MagicIndicator.kt): the adapter's title views
// in a horizontally scrolling row with its indicator under them; it follows the pager, selecting
// the current title and moving the indicator while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    /** Whether titles passed over in a fast scroll are skipped; titles here change only on selection. */
    var isSkimOver = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            if (attached) build()
        }

    private var attached = false
    private var scrollView: HorizontalScrollView? = null
    private var titleContainer: LinearLayout? = null
    private var indicator: IPagerIndicator? = null
    private val positions = mutableListOf<PositionData>()
    private var currentIndex = 0
    private var scrollState = 0

    override fun onAttachToMagicIndicator() {
        attached = true
        build()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    private fun build() {
        removeAllViews()
        positions.clear()
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        val titles = LinearLayout(context)
        titles.orientation = LinearLayout.HORIZONTAL
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            titles.addView(title as View, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        content.addView(titles, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        val scroll = HorizontalScrollView(context)
        scroll.isHorizontalScrollBarEnabled = false
        scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scrollView = scroll
        titleContainer = titles
        if (count > 0) {
            currentIndex = currentIndex.coerceIn(0, count - 1)
            for (i in 0 until count) {
                val title = titles.getChildAt(i) as IPagerTitleView
                if (i == currentIndex) title.onSelected(i, count) else title.onDeselected(i, count)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val titles = titleContainer ?: return
        positions.clear()
        for (i in 0 until titles.childCount) {
            val v = titles.getChildAt(i)
            positions += PositionData().apply {
                mLeft = v.left
                mTop = v.top
                mRight = v.right
                mBottom = v.bottom
                // Every title's content bounds are its bounds inset by its padding here; the
                // library takes them from titles that measure their own content
                // (IMeasurablePagerTitleView) and otherwise uses the title's full bounds.
                mContentLeft = v.left + v.paddingLeft
                mContentTop = v.top + v.paddingTop
                mContentRight = v.right - v.paddingRight
                mContentBottom = v.bottom - v.paddingBottom
            }
        }
        indicator?.onPositionDataProvide(positions)
        if (scrollState == 0 && positions.isNotEmpty()) {
            indicator?.onPageScrolled(currentIndex, 0f, 0)
            scrollToTitle(currentIndex, 0f)
        }
    }

    /**
     * The pager's scroll moves only the indicator and the row here; the library's navigator also
     * hands title views enter and leave fractions while the pager moves between them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrollToTitle(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        val titles = titleContainer
        if (titles == null || titles.childCount == 0) {
            currentIndex = position
            return
        }
        val count = titles.childCount
        val index = position.coerceIn(0, count - 1)
        if (index != currentIndex) {
            (titles.getChildAt(currentIndex) as IPagerTitleView).onDeselected(currentIndex, count)
        }
        currentIndex = index
        (titles.getChildAt(index) as IPagerTitleView).onSelected(index, count)
        indicator?.onPageSelected(index)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
        indicator?.onPageScrollStateChanged(state)
    }

    /** Keeps the title at this pager position centred as far as the row can scroll. */
    private fun scrollToTitle(position: Int, positionOffset: Float) {
        val scroll = scrollView ?: return
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
        scroll.scrollTo((center - width / 2f).toInt(), 0)
    }
}
