/*
 * Acts as a state reducer: invoking it returns a copy of the given state whose selected media is
 * the stored one, which may be null.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import com.ss.android.ugc.aweme.music.media.model.MediaModel

class SelectMediaUpdate(
    private val mediaModel: MediaModel?
) : (StatusBackgroundState) -> StatusBackgroundState {
    override fun invoke(state: StatusBackgroundState): StatusBackgroundState =
        state.copy(selected = mediaModel)
}
