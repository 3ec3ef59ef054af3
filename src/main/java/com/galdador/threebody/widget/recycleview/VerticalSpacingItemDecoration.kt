package com.galdador.threebody.widget.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: [margin] above every item, above the first one only if [isFirstMargin].
 */
class VerticalSpacingItemDecoration(
    private val isFirstMargin: Boolean,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isFirstMargin || parent.getChildAdapterPosition(view) > 0) {
            outRect.top = margin
        }
    }
}
