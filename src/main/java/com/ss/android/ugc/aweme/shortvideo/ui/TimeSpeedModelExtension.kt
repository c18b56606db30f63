package com.ss.android.ugc.aweme.shortvideo.ui

/** One recorded segment as the record progress bar draws it: how long it lasts, in ms. */
class TimeSpeedModelExtension(@JvmField val duration: Long) : java.io.Serializable {
    companion object {
        /** The time the [segments] last together, in ms. */
        @JvmStatic
        fun calculateRealTime(segments: List<TimeSpeedModelExtension>): Long = segments.sumOf { it.duration }
    }
}
