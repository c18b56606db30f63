/*
 * Sizes a photo-movie draft from the paths held in its photoMovieContext and leaves the cover size
 * at the base default of 0. Primary counts three video and audio files. Media counts the music
 * file plus the filter folder.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize.strategy

import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import com.ss.android.ugc.aweme.storage.draft.traverse.callback.SizeAccumulator
import com.ss.android.ugc.aweme.draft.model.Draft

class PhotoMovieDraftSize(draft: Draft) : BaseDraftSize(draft) {
    override fun getPrimarySize(): Long {
        var size = 0L
        size += getFileSize(draft.photoMovieContext?.mFinalVideoTmpPath)
        size += getFileSize(draft.photoMovieContext?.mOutputVideoPath)
        size += getFileSize(draft.photoMovieContext?.mInputAudioPath)
        return size
    }

    override fun getMediaSize(): Long {
        var size = 0L
        size += getFileSize(draft.photoMovieContext?.mMusicPath)
        (draft.photoMovieContext?.mFilterPath ?: "").run {
            if (this.isNotEmpty()) {
                val accumulator = SizeAccumulator()
                SizeCounter().apply { setCallback(accumulator) }.count(this)
                size += accumulator.total
            }
        }

        return size
    }
}
