package com.ss.android.ugc.veadapter

/** What the template player's editor plays: its video files, in order. */
class VideoData(@JvmField val videoPaths: Array<String>) {
    override fun toString(): String = "VideoData(${videoPaths.joinToString()})"
}
