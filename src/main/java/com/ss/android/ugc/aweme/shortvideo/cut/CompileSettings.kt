package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2

/**
 * What one export of the cut clips is made with: the clips, where the video (and the audio, if
 * given) goes, the output size (-1: the clips' own) and the bitrate.
 */
data class CompileSettings(
    val videoList: List<VideoSegment2>,
    val outputPath: String,
    val wavPath: String?,
    val width: Int,
    val height: Int,
    val bitrate: Int
)
