package com.ss.android.ugc.gamora.recording

/** Takes the shoot's duration limits a bottom tab sets: the longest, the video's length, the shortest (ms). */
fun interface DurationController {
    fun setDurations(maxDuration: Long, videoLength: Long, minDuration: Long)
}
