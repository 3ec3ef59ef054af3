// Stand-in for MagicIndicator's IPagerTitleView (see MagicIndicator.kt): a title view told when its
// page becomes or stops being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
