package com.ss.android.ugc.aweme.shortvideo.subtitle

/** A subtitle list query's answer: a status code (0 succeeded) and the subtitles found. */
class SubtitleListResult {
    @JvmField
    var statusCode: Int = 0

    @JvmField
    var subtitles: List<SubtitleItem> = emptyList()
}
