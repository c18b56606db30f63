/*
 * Implements the same toolbar item store as BaseToolbarManager directly, without a hook for
 * ordering: set and add always deduplicate and then use the natural order of ToolbarItem. A
 * selection change notifies only when the new value differs by equals, while maxCount notifies on
 * every assignment. updateItem replaces the first item sharing the argument's type and flags the
 * outgoing instance as replaced.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

class ToolbarManagerImpl : ToolbarManager {
    override val items: ArrayList<ToolbarItem> = ArrayList()
    override var maxCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            for (callback in callbacks) {
                callback.onMaxCountChanged(value)
            }
        }

    override var selectedItem: ToolbarItem? = null
        set(value) {
            if (field == value) {
                return
            }
            val oldItem = field
            field = value
            for (callback in callbacks) {
                callback.onSelectedChanged(oldItem, value)
            }
        }

    private val callbacks = mutableListOf<ToolbarManager.Callback>()

    override fun setItems(newItems: List<ToolbarItem>) {
        // Copied before clear because onItemsChanged pairs it with the live items list passed
        // afterwards.
        val oldItems = ArrayList(items)
        items.clear()
        for (item in newItems) {
            items.add(item.copy())
        }

        // Sorting must follow because dropping duplicates through a HashSet loses order.
        items.removeDuplicates().sort()

        for (callback in callbacks) {
            callback.onItemsChanged(oldItems, items)
        }
    }

    override fun addItem(item: ToolbarItem) {
        items.add(item)

        items.removeDuplicates().sort()

        for (callback in callbacks) {
            // A duplicate add leaves the size alone: adding an item equal to one of 3 stored items
            // reports newCount 3.
            callback.onItemInserted(items.size, item)
        }
    }

    override fun addCallback(callback: ToolbarManager.Callback) {
        // Registration is idempotent by equals, and removeCallback drops one matching entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeItem(item: ToolbarItem) {
        if (items.remove(item)) {
            for (callback in callbacks) {
                callback.onItemRemoved(item)
            }
        }
    }

    override fun removeCallback(callback: ToolbarManager.Callback) {
        callbacks.remove(callback)
    }

    override fun updateItem(item: ToolbarItem) {
        val index = items.indexOfFirst {
            it.type == item.type
        }
        if (index >= 0) {
            // Flagged before replacement so holders of the old instance, such as an earlier
            // oldItems snapshot, can tell it is stale.
            items[index].isReplaced = true

            items[index] = item.copy()

            for (callback in callbacks) {
                callback.onItemUpdated(index, item)
            }
        }
    }


    companion object {
        private fun <T> ArrayList<T>.removeDuplicates(): ArrayList<T> {
            // Returns the same list after in-place deduplication so the call chains straight into
            // sort().
            val set = HashSet<T>(this)
            this.clear()
            this.addAll(set)
            return this
        }
    }
}
