/*
 * Function object that routes a Boolean to one of two lists fixed at construction. The same list
 * instances are returned every time.
 */
package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * 根据标志返回新增列表或删除列表
 */
internal class ItemListSelector(
    private val newItems: List<ToolbarItem>,
    private val deleteItems: List<ToolbarItem>) : (Boolean) -> List<ToolbarItem> {
    override operator fun invoke(isNewMode: Boolean): List<ToolbarItem> {
        return if (isNewMode) newItems else deleteItems
    }
}
