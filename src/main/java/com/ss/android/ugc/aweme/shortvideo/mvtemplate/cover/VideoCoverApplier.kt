package com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover

import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener

/**
 * Puts a status video's cover (the image at coverPath, shown from coverStartTime ms) on the editor
 * as it is made, then tells the listener; with no editor only the listener is told. The stand-in
 * engine draws no cover, so the editor keeps it for what reads it.
 */
class VideoCoverApplier(
    val editor: VideoEditor?,
    val coverPath: String?,
    val coverStartTime: Int,
    listener: CoverChangeListener
) {
    init {
        editor?.setCover(coverPath, coverStartTime)
        listener.onCoverChanged()
    }
}
