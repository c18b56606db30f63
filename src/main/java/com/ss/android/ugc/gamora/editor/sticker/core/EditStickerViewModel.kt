package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.gamora.editor.EditViewModel

/** View model of the editor's sticker layer, shared by EditStickerScene and its component. */
class EditStickerViewModel : LifecycleAwareViewModel<EditStickerState>() {

    override fun createInitialState(): EditStickerState = DefaultComponentFactory.invoke()

    /** The editor's view model, handed by the scene: its edit views hide while a text is edited. */
    var editViewModel: EditViewModel? = null

    fun updateEditState(visible: Boolean, animate: Boolean) {
        editViewModel?.setEditUiVisible(visible, animate)
    }
}
