package com.ss.android.ugc.aweme.shortvideo.thumb

/** Takes the cover preview's animated rectangle (left, top, width, height, in px). */
interface CoverLayoutSink {
    fun layout(left: Int, top: Int, width: Int, height: Int)
}
