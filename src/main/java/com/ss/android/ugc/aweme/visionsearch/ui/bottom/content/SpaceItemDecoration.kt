/*
 * Sets the spacing around each item in a staggered grid. The first column gets a wide 16dp left
 * gap and a narrow 4dp right gap, and the other columns get the mirror. Items that span the whole
 * row get a larger bottom gap and equal side gaps. All values are converted from dp to pixels on
 * each call through the held context.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.bottom.content

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.visionsearch.util.dpToPx

class SpaceItemDecoration(
    @JvmField var context: Context
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 根据staggerLayoutManager获取到
        var layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

        var position = layoutParams.spanIndex

        // 第一列左侧留大边距，其余列右侧留大边距
        if (position == 0) {
            outRect.left = context.dpToPx(16f).toInt()
            outRect.right = context.dpToPx(4f).toInt()
        } else {
            outRect.left = context.dpToPx(4f).toInt()
            outRect.right = context.dpToPx(16f).toInt()
        }
        if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan) {

            // Full-span rows get 14dp below and copy the left gap to the right, so their side gaps
            // match whichever branch set left.
            outRect.bottom = context.dpToPx(14f).toInt()
            // 占满整行的item左右边距相同
            outRect.right = outRect.left
        } else {
            // Normal items get only 4dp below; no top offset is ever set.
            outRect.bottom = context.dpToPx(4f).toInt()
        }
    }
}
