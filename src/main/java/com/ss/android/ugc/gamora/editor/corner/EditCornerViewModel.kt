package com.ss.android.ugc.gamora.editor.corner

import com.bytedance.ui_component.LifecycleAwareViewModel

/**
 * View model of the editor's corner layer (EditCornerScene), shared by the scene and its component.
 */
class EditCornerViewModel : LifecycleAwareViewModel<EditCornerState>(), CornerService {

    override fun createInitialState(): EditCornerState = EditCornerState()

    fun setEnabled(enabled: Boolean) {
        setState { copy(enabled = enabled) }
    }
}
