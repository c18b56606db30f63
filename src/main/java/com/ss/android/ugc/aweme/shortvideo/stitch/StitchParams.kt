package com.ss.android.ugc.aweme.shortvideo.stitch

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import java.io.Serializable

/**
 * What a stitch starts from: the clip taken from the original video, and the music that goes on
 * under the new recording from [musicStart] ms (negative: none chosen), with whether that music
 * is the original's PGC track.
 */
class StitchParams(
    val videoSegment: EditVideoSegment? = null,
    val musicStart: Int = -1,
    val music: AVMusic? = null,
    val isPGCMusic: Boolean = false
) : Serializable
