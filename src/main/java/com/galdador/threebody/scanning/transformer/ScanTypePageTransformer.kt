/*
 * Shrinks ViewPager pages as they move away from the center so that the selected scan type stands
 * out.
 */
package com.galdador.threebody.scanning.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class ScanTypePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // The scale is 1 - |position|, floored at MIN_SCALE. For example, position 0.1 gives 0.9,
        // and position 0.5 gives max(0.85, 0.5) = 0.85.
        val scaleFactor = max(MIN_SCALE, 1 - abs(position))
        if (position != 0f) {
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else {
            // The centered page is reset to full size, so a page shrunk earlier does not stay
            // small.
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

    companion object {
        /**
         * ViewPager页面最小比例
         */
        private const val MIN_SCALE = 0.85f
    }

}
