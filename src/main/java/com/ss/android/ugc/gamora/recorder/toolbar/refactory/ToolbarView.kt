/*
 * Declares what a toolbar view receives: an item limit, enabled and expanded flags, a full item
 * list, and notices for selection, addition, update and replacement.
 */
package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

interface ToolbarView : ComponentApi {
    fun setItemLimit(maxCount: Int)
    fun setEnabled(enabled: Boolean)
    fun showItems(items: List<ToolbarItem>)
    fun setExpanded(expanded: Boolean)

    fun onSelectionChanged(item: ToolbarItem)
    fun onItemAdded(item: ToolbarItem)
    fun onItemUpdated(item: ToolbarItem)
    fun onItemsReplaced(newItems: List<ToolbarItem>)
}
