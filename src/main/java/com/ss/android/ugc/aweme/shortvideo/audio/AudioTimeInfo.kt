package com.ss.android.ugc.aweme.shortvideo.audio

/**
 * The clip of the music a lyric sticker shows (ms): where it enters the video ([inPoint]), where
 * in the music it starts ([startTime]) and where it leaves ([outPoint]), and whether the music
 * loops to fill the video ([autoLoop]).
 */
data class AudioTimeInfo(
    val stickerId: Int,
    val inPoint: Int,
    val startTime: Int,
    val outPoint: Int,
    val autoLoop: Boolean
)
