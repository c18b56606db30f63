package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.MutableValue
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * Adds mutable visibility and click values to the view contract.
 */
interface ToolbarViewModel : ToolbarView {
    val visibilityState: MutableValue<Boolean>
    val clickEvent: MutableValue<Unit>

    fun isSelectable(item: ToolbarItem): Boolean
    fun reset()
}
