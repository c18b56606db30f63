/*
 * Splits a toolbar's items into those shown in the bar and those moved to overflow, from a slot
 * limit and an optional selection. When items exceed the limit and overflow is not hidden, the
 * selection takes the last visible slot, so the bar holds the first count - 1 items plus the
 * selection and overflow holds the rest.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

object ToolbarItemsHelper {
    @JvmStatic
    fun getOverflowItems(toolbarManager: ToolbarManager): List<ToolbarItem> {
        val overflowItems =
            mutableListOf<ToolbarItem>()
        val items = toolbarManager.items
        val maxCount = toolbarManager.maxCount
        if (items.size > maxCount) {
            // A selected item takes one of the visible slots.
            val isSelectPopover = toolbarManager.selectedItem != null
            // With 7 items, maxCount 5 and a selection this takes positions 4 to 6, exactly what
            // getDisplayItems leaves out for the same inputs; when everything fits the result
            // stays empty.
            overflowItems.addAll(
                items.subList(
                    maxCount - if (isSelectPopover) 1 else 0,
                    items.size
                )
            )
        }
        return overflowItems
    }

    @JvmStatic
    private fun takeFirst(
        toolbarItems: List<ToolbarItem>,
        count: Int
    ): ArrayList<ToolbarItem> {
        // Always a new list, so callers may append to it without touching the input.
        val newList = arrayListOf<ToolbarItem>()
        if (toolbarItems.size > count) {
            newList.addAll(toolbarItems.subList(0, count))
        } else {
            newList.addAll(toolbarItems)
        }

        return newList
    }

    @JvmStatic
    fun getDisplayItems(
        items: List<ToolbarItem>,
        count: Int,
        selectedItem: ToolbarItem?,
        isHideOverflow: Boolean = false
    ): List<ToolbarItem> {
        if (items.size > count || isHideOverflow) {
            // Hidden overflow reserves no slot: 3 items, count 5 and selection S give those 3 plus
            // S, while 7 items without hiding give the first 4 plus S. S is appended even if
            // already among the taken items.
            val isSelectPopover = !isHideOverflow && selectedItem != null
            val newList = takeFirst(items, count - if (isSelectPopover) 1 else 0)
            if (selectedItem != null) {
                newList.add(selectedItem)
            }
            return newList
        }
        return takeFirst(items, count)
    }
}
