/*
 * Keeps a toolbar's items, a visible-slot limit and a selected item, and reports each change to
 * registered callbacks. Every mutator changes the backing list first and then notifies, so
 * callbacks read the new state from items. setItems and addItem run the list through sortItems,
 * which subclasses may override to change ordering; removeItem and updateItem keep positions as
 * they are.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

open class BaseToolbarManager : ToolbarManager {
    final override val items: ArrayList<ToolbarItem> = ArrayList()
    /**
     * Notifies on every assignment, even a repeated value: setting 5 twice fires
     * onMaxCountChanged(5) twice.
     */
    final override var maxCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            for (callback in callbacks) {
                callback.onMaxCountChanged(value)
            }
        }

    final override var selectedItem: ToolbarItem? = null
        set(value) {
            // An assignment equal by equals returns here, so no callback fires.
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

    final override fun setItems(newItems: List<ToolbarItem>) {
        // Snapshot taken before clearing so onItemsChanged receives the prior contents next to the
        // live items list; only the results of copy() are stored, never the caller's list.
        val oldItems = ArrayList<ToolbarItem>(items)
        items.clear()
        for (item in newItems) {
            items.add(item.copy())
        }

        sortItems()

        for (callback in callbacks) {
            callback.onItemsChanged(oldItems, items)
        }
    }

    final override fun addItem(item: ToolbarItem) {
        items.add(item)
        sortItems()
        for (callback in callbacks) {
            // newCount is the size after deduplication, so adding an item equal to one already
            // present reports an unchanged count.
            callback.onItemInserted(items.size, item)
        }
    }

    final override fun addCallback(callback: ToolbarManager.Callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    final override fun removeItem(item: ToolbarItem) {
        if (items.remove(item)) {
            for (callback in callbacks) {
                callback.onItemRemoved(item)
            }
        }
    }

    final override fun removeCallback(callback: ToolbarManager.Callback) {
        callbacks.remove(callback)
    }

    final override fun updateItem(item: ToolbarItem) {
        val index = items.indexOfFirst {
            it.type == item.type
        }
        if (index >= 0) {
            // The outgoing instance is flagged before the swap, so any reference still held to it
            // sees isReplaced; callbacks get the argument, not the stored copy.
            items[index].isReplaced = true

            items[index] = item.copy()
            for (callback in callbacks) {
                callback.onItemUpdated(index, item)
            }
        }
    }

    protected open fun sortItems() {
        // Duplicates go first because unique() scrambles order, then the natural order of
        // ToolbarItem restores a stable sequence.
        items.unique().sort()
    }


    companion object {
        // Drops duplicate entries in place; the resulting order is not preserved.
        @JvmStatic
        fun <T> ArrayList<T>.unique(): ArrayList<T> {
            // Equality here is by equals and hashCode of the element.
            val set = HashSet<T>(this)
            this.clear()
            this.addAll(set)
            return this
        }
    }
}
