/*
 * Passes each non-null VideoEditor from the scene's editor live data to its voting controller, and
 * drops null values without effect.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import androidx.lifecycle.Observer
import com.ss.android.ugc.asve.editor.VideoEditor

class VoteObserver(val scene: EditVoteStickerScene):Observer<VideoEditor?> {
    override fun onChanged(t: VideoEditor?) {
        t?.let {
            scene.votingController.updateEditor(it)
        }
    }
}
