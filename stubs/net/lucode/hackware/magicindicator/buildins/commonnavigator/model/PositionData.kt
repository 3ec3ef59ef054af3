// Stand-in for MagicIndicator's PositionData (see MagicIndicator.kt): a title's bounds in the
// navigator, and those of its content (the title less its padding).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData {
    var mLeft = 0
    var mTop = 0
    var mRight = 0
    var mBottom = 0
    var mContentLeft = 0
    var mContentTop = 0
    var mContentRight = 0
    var mContentBottom = 0

    fun width() = mRight - mLeft

    fun horizontalCenter() = mLeft + width() / 2
}
