package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * Only bottomBarItems is set and titleBarItems keeps its value; an empty list resets bottomBarItems.
 */
class SetBottomBarItems(private val value: List<ToolbarItem>) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(bottomBarItems = value)
}
