package com.ss.android.ugc.cut_ui_base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: [space] px between two items, [start] before the first and [end] after
 * the last; [mode] 1 spaces a horizontal list, 0 a vertical one.
 */
class SpacesItemDecoration(
    private val start: Int,
    private val space: Int,
    private val end: Int = 0,
    private val mode: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) start else 0
        val after = if (position == last) end else space
        if (mode == 1) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
