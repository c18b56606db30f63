/*
 * On each vote sticker event, calls onVoteEvent on the scene's controller and ignores both
 * arguments.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.jedi.arch.BaseJediView

class SceneReadyHandler(
    private val scene: EditVoteStickerScene
) : (BaseJediView, Unit) -> Unit {
    override fun invoke(view: BaseJediView, unit: Unit) {
        scene.votingController.onVoteEvent()
    }
}
