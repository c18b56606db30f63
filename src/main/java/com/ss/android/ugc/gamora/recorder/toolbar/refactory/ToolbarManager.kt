/*
 * Defines a toolbar item store holding an item list, a visible-slot limit and a selection, with
 * mutators and a listener interface whose methods mirror each kind of change.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

interface ToolbarManager {
    val items: List<ToolbarItem>
    var maxCount: Int
    var selectedItem: ToolbarItem?

    fun setItems(newItems: List<ToolbarItem>)
    fun addItem(item: ToolbarItem)
    fun removeItem(item: ToolbarItem)
    fun updateItem(item: ToolbarItem)

    fun addCallback(callback: Callback)
    fun removeCallback(callback: Callback)

    interface Callback {
        fun onItemsChanged(oldItems: List<ToolbarItem>, newItems: List<ToolbarItem>)
        // newCount is the list size after the insertion, not the position of the item.
        fun onItemInserted(newCount: Int, item: ToolbarItem)
        fun onItemUpdated(index: Int, item: ToolbarItem)
        fun onItemRemoved(item: ToolbarItem)
        fun onSelectedChanged(oldItem: ToolbarItem?, newItem: ToolbarItem?)
        fun onMaxCountChanged(maxCount: Int)
    }
}
