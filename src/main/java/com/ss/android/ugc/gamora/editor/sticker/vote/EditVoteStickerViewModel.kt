package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.ui_component.LifecycleAwareViewModel

/** View model of the editor's vote sticker (the activity's): see [VoteState]. */
class EditVoteStickerViewModel : LifecycleAwareViewModel<VoteState>() {
    override fun createInitialState(): VoteState = VoteState()

}
