package com.ss.android.ugc.aweme.tools

import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension

/**
 * What the record progress shows: the recorded [segments], their total [duration] in ms, and in a
 * stitch the clip taken from the original video ([stitchClip]), drawn ahead of the segments.
 */
class ProgressUpdate private constructor(
    @JvmField val segments: List<TimeSpeedModelExtension>,
    @JvmField val duration: Long,
    @JvmField val stitchClip: TimeSpeedModelExtension?,
    @JvmField val animate: Boolean
) {
    companion object {
        @JvmStatic
        fun create(segments: List<TimeSpeedModelExtension>, duration: Long, stitchClip: TimeSpeedModelExtension?) =
            ProgressUpdate(segments, duration, stitchClip, true)

        @JvmStatic
        fun create(segments: List<TimeSpeedModelExtension>, duration: Long, animate: Boolean) =
            ProgressUpdate(segments, duration, null, animate)
    }
}
