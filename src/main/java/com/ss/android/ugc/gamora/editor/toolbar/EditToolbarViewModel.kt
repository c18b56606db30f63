package com.ss.android.ugc.gamora.editor.toolbar

import androidx.lifecycle.MutableLiveData
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.gamora.editor.ToolbarItem

/**
 * View model of the edit page's toolbar: the items the title bar shows, in display order, and the
 * rest of EditToolbarState.
 */
class EditToolbarViewModel : LifecycleAwareViewModel<EditToolbarState>() {

    /** The id of each toolbar item clicked, as the title bar tells it. */
    val toolbarClickEvent = MutableLiveData<Int>()

    /** Told once the title bar's item views are laid out. */
    val toolbarReadyEvent = MutableLiveData<Unit>()

    override fun createInitialState(): EditToolbarState = EditToolbarState(UiProperties.UiPropertiesDefault())

    fun setToolbarItems(items: List<ToolbarItem>) {
        setState(SetListValueA(items))
    }
}
