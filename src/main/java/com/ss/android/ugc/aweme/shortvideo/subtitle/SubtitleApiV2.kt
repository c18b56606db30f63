package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Task

/**
 * The subtitle recognition service: [submit] hands it an uploaded video's URL, [query] asks for
 * the recognised subtitles under a key (the URL a submit answered with).
 */
interface SubtitleApiV2 {
    fun submit(videoUrl: String, type: Int, maxLines: Int): Task<SubtitleQueryResponse>

    fun query(key: String): Task<SubtitleQueryResponse>
}
