// Stand-in for MagicIndicator's IPagerIndicator (see MagicIndicator.kt): a view drawn under the
// titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** Where each title sits in the navigator, in title order. */
    fun onPositionDataProvide(dataList: List<PositionData>)
}
