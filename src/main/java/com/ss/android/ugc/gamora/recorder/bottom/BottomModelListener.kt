package com.ss.android.ugc.gamora.recorder.bottom

/**
 * Told when the bar selects or leaves a tab's item (handed in as the item's last argument); each
 * answers whether the tab took the change.
 */
interface BottomModelListener {
    fun onSelected(model: BottomTabItem, extraInfo: ExtraInfo): Boolean

    fun onDeselected(model: BottomTabItem, extraInfo: ExtraInfo): Boolean

    /** What the bar tells with a selection change. */
    class ExtraInfo
}
