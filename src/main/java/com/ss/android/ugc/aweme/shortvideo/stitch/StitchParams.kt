package com.ss.android.ugc.aweme.shortvideo.stitch

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import java.io.Serializable

/**
 * What a stitch starts from: the clip taken from the original video, and the music that goes on
 * under the new recording from [musicStart] ms (negative: none chosen), with whether that music
 * is the original's PGC track. As the editor's StitchParams, [duration] is the clip's length.
 */
class StitchParams(
    val videoSegment: EditVideoSegment? = null,
    override val musicStart: Int = -1,
    val music: AVMusic? = null,
    override val isPGCMusic: Boolean = false
) : Serializable, com.bytedance.creativex.editor.StitchParams {
    override val duration: Long
        get() = videoSegment?.videoFileInfo?.duration ?: 0L
}
