package com.ss.android.ugc.aweme.shortvideo.util2

import com.ss.android.ugc.aweme.shortvideo.cut.FastImportResolution

/**
 * Import checks on a clip's spec. Written for shortvideo-cut's import check (MixMediaCheck).
 */
object VideoDurationCalc {

    /** Code for a clip larger than the fast-import resolution (our guess at the value). */
    const val ERROR_SPEC_TOO_LARGE = -11010

    /**
     * Checks the short and long side against the fast-import resolution ("720*1280", or "1100*"
     * with no bound on the long side). Gives 0 and an empty message when the clip fits, else
     * [ERROR_SPEC_TOO_LARGE] and what was over; the bitrate is only told in the message.
     */
    @JvmStatic
    fun checkVideoSpec(minSide: Int, maxSide: Int, bitrate: Int): Pair<Int, String> {
        val limits = FastImportResolution.getResolution().split("*").map { it.toIntOrNull() }
        val minLimit = limits.getOrNull(0)
        val maxLimit = limits.getOrNull(1)
        if ((minLimit != null && minSide > minLimit) || (maxLimit != null && maxSide > maxLimit)) {
            return Pair(ERROR_SPEC_TOO_LARGE, "${minSide}x$maxSide over ${FastImportResolution.getResolution()}, bitrate $bitrate")
        }
        return Pair(0, "")
    }
}
