package com.ss.android.ugc.aweme.moments.view

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup

import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager

/**
 * Full-row items take the grid's span count at lookup time, so a change to the column count is
 * picked up without changing this class.
 */
class ChooseMomentSpanSizeLookup(
    private val fragment: ChooseMomentFragment,
    private val layoutManager: WrapGridLayoutManager
) :
    SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // View types 2 and 3 fill the whole row, every other item takes a single span
        return if (fragment.momentAdapter.getItemViewType(position) == 2 || fragment.momentAdapter
                .getItemViewType(position) == 3
        ) {
            layoutManager.spanCount
        } else {
            1
        }
    }
}
