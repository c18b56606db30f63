package com.ss.android.ugc.aweme.shortvideo.subtitle

import java.io.Serializable

/** One line of subtitles: its text and when it shows, [startTime] to [endTime] in ms of the video. */
data class SubtitleItem(
    @JvmField var text: String,
    @JvmField var startTime: Int,
    @JvmField var endTime: Int
) : Serializable
