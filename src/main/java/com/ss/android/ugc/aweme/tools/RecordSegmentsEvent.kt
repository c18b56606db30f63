package com.ss.android.ugc.aweme.tools

import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension

/** The segments of a shoot after a change (a copy), with the shoot's longest duration in ms, and whether a segment was deleted. */
class RecordSegmentsEvent private constructor(
    @JvmField val segments: List<TimeSpeedModelExtension>,
    @JvmField val maxDuration: Long,
    @JvmField val deleted: Boolean
) {
    companion object {
        @JvmStatic
        fun create(segments: List<TimeSpeedModelExtension>, maxDuration: Long, deleted: Boolean) =
            RecordSegmentsEvent(ArrayList(segments), maxDuration, deleted)
    }
}
