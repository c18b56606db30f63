package com.ss.android.ugc.gamora.editor

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** View model of the editor's comment sticker (the activity's), which the vote sticker scene takes; its state is whether it shows. */
class EditCommentStickerViewModel : LifecycleAwareViewModel<EditCommentStickerViewModel.State>() {
    override fun createInitialState(): State = State()

    data class State(override val ui: UiProperties = UiProperties.UiPropertiesDefault()) : UiState(ui)
}
