package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * The story record toolbar's adapter: it knows whether the toolbar is unfolded and rebinds the
 * items when that changes, or when a refresh was asked for while the "more" item turned back
 * ([pendingRefresh]). [childClickable] says that an item's child view, not the item itself, takes
 * the taps (so a popup points at that child).
 */
class StoryRecordToolbarAdapter(items: List<ToolbarItem>) : StoryBaseRecordToolbarAdapter(items) {
    var pendingRefresh = false
    var childClickable = false
    var expanded = false
        private set

    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded && !pendingRefresh) return
        this.expanded = expanded
        pendingRefresh = false
        notifyDataSetChanged()
    }
}
