package com.ss.android.ugc.aweme.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager for lists whose data may change under a layout pass: the pass that finds
 * the adapter changed under it is dropped (the next one lays the new data out) instead of crashing.
 */
class WrapLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed while laying out: the next pass lays the new data out
        }
    }
}
