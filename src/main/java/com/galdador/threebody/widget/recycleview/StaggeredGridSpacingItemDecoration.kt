package com.galdador.threebody.widget.recycleview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Equal [spacing] (px) around the columns of a StaggeredGridLayoutManager, outer edges included.
 * The column comes from the item's span index, since staggered items do not follow positions.
 */
class StaggeredGridSpacingItemDecoration(
    context: Context,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
        val column = params.spanIndex
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
