package com.ss.android.ugc.aweme.shortvideo.ui

/** One recorded segment as the record progress bar draws it: how long it lasts, in ms, and its file (when recorded on the page). */
class TimeSpeedModelExtension @JvmOverloads constructor(@JvmField val duration: Long, @JvmField val path: String? = null) : java.io.Serializable {
    companion object {
        /** The time the [segments] last together, in ms. */
        @JvmStatic
        fun calculateRealTime(segments: List<TimeSpeedModelExtension>): Long = segments.sumOf { it.duration }
    }
}
