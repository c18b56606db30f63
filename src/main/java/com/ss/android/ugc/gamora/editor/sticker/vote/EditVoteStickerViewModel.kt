package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.ui_component.LifecycleAwareViewModel

/**
 * View model of the editor's vote sticker (the activity's; the component hands it out as its api,
 * StickerVoteComponent): see [VoteState].
 */
class EditVoteStickerViewModel : LifecycleAwareViewModel<VoteState>(), StickerVoteComponent {
    override fun createInitialState(): VoteState = VoteState()

}
