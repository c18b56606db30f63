package com.ss.android.ugc.aweme.widgetcompat

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid layout manager for lists whose data may change under a layout pass: the pass that finds
 * the adapter changed under it is dropped (the next one lays the new data out) instead of crashing.
 */
class WrapGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed while laying out: the next pass lays the new data out
        }
    }
}
