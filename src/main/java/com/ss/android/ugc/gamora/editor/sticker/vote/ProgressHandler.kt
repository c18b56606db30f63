/*
 * Forwards each progress value selected from the vote state to the scene's shared voting
 * controller, and ignores the subscriber argument.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.jedi.arch.IdentitySubscriber

class ProgressHandler(
    private val scene: EditVoteStickerScene
) : (IdentitySubscriber, Float) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, progress: Float) {
        scene.votingController.updateProgress(progress)
    }
}
