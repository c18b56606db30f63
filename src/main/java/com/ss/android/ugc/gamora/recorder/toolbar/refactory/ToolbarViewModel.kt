package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import com.bytedance.als.MutableValue
import com.bytedance.als.SafeMutableLiveData
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * Adds mutable visibility and click values to the view contract, and the fold event
 * ([booleanEvent], true for folded) and the "more" item's reset event ([unitEvent]).
 */
interface ToolbarViewModel : ToolbarView {
    val visibilityState: MutableValue<Boolean>
    val clickEvent: MutableValue<Unit>
    val booleanEvent: SafeMutableLiveData<Boolean>
    val unitEvent: SafeMutableLiveData<Unit>

    fun isSelectable(item: ToolbarItem): Boolean
    fun reset()
}
