/*
 * Spaces grid cells so that each column ends up the same width, by splitting every gap between the
 * left and right insets of the neighbouring columns.
 */
package com.galdador.threebody.widget.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // The column comes from the adapter position, which assumes every item takes exactly one
        // span.
        val column = position % spanCount // item column

        // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets
        // of 30/10, 20/20 and 10/30, so each inner gap is 10+20=30.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With the same numbers this gives 0/20, 10/10 and 20/0: the outer edges are flush and
            // the inner gaps are 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
