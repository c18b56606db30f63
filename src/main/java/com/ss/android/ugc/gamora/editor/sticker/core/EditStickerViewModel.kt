package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.ui_component.LifecycleAwareViewModel

/** View model of the editor's sticker layer, shared by EditStickerScene and its component. */
class EditStickerViewModel : LifecycleAwareViewModel<EditStickerState>() {

    override fun createInitialState(): EditStickerState = DefaultComponentFactory.invoke()
}
