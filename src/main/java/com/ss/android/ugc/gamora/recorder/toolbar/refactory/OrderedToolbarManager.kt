/*
 * Orders the base manager's items by a fixed type priority table instead of natural order, and
 * locates where items ranked at or after type 2 begin.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

class OrderedToolbarManager : BaseToolbarManager() {
    // Item types in display order; types not listed sort by their own value.
    val priorityOrder = listOf(
        0,
        11,
        14,
        9,
        3,
        6,
        7,
        2,
        4,
        10,
        1,
        5,
        8,
        12,
    )

    override fun sortItems() {
        val list = items.unique()
        if (list.size > 1) {
            list.sortWith(Comparator { lhs, rhs -> priorityOf(lhs).compareTo(priorityOf(rhs)) })
        }
    }

    private fun priorityOf(item: ToolbarItem): Int {
        val typeIndex = priorityOrder.indexOf(item.type)
        // Listed types rank by table position, others by their own type value: type 9 ranks 3 and
        // type 20 ranks 20, so types [5, 11, 20] sort to 11, 5, 20.
        return if (typeIndex < 0) item.type else typeIndex
    }

    fun findInsertIndex(): Int {
        // Returns the position of the first item ranked at or after type 2 (rank 7), skipping
        // unlisted types, or -1 if none; types [0, 3, 4, 1] give 2.
        var index = -1
        val pivotIndex = priorityOrder.indexOf(2)
        for ((i, item) in items.withIndex()) {
            val rank = priorityOrder.indexOf(item.type)
            if (rank >= 0 && rank >= pivotIndex) {
                index = i
                break
            }
        }
        return index
    }
}
