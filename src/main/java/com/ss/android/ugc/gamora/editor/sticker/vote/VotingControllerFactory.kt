/*
 * Returns a new VotingStickerController on every call, and the scene's lazy delegate calls it
 * once.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerController

object VotingControllerFactory : () -> VotingStickerController {
    override fun invoke() = VotingStickerController()
}
