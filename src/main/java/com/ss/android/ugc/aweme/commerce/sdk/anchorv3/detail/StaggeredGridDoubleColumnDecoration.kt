package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing (px) of a two-column staggered grid: a full space at the outer edges and below each item,
 * half a space each side of the gap between the columns, for the items that the checker passes
 * (a full-span item, such as a header, gets none).
 */
class StaggeredGridDoubleColumnDecoration(
    private val spacing: Int,
    private val checker: DecorationChecker
) : RecyclerView.ItemDecoration() {

    /** Tells the items that are spaced as grid cells. */
    interface DecorationChecker {
        fun needDecoration(view: View): Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (layoutParams.isFullSpan || !checker.needDecoration(view)) {
            return
        }
        if (layoutParams.spanIndex % 2 == 0) {
            outRect.left = spacing
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing
        }
        outRect.bottom = spacing
    }
}
