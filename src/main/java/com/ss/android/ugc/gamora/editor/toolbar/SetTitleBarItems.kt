package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * The parameter is non-null, so an empty list is the way to reset titleBarItems.
 */
class SetTitleBarItems(private val value: List<ToolbarItem>) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(titleBarItems = value)
}
