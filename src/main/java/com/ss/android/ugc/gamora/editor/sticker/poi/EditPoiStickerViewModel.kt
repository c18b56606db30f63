package com.ss.android.ugc.gamora.editor.sticker.poi

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.ui_component.LifecycleAwareViewModel

/**
 * View model of the editor's poi sticker (made by EditPoiStickerComponent, the scene's too): the
 * event that takes the sticker's help box away and the sticker's alpha (HideHelpBoxAction,
 * SetViewAlphaAction).
 */
class EditPoiStickerViewModel(val component: ContainerApi? = null) : LifecycleAwareViewModel<EditPoiStickerState>() {
    override fun createInitialState(): EditPoiStickerState = EditPoiStickerState()
}
