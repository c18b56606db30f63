package com.ss.android.ugc.aweme.shortvideo.mob

import com.ss.android.ugc.aweme.common.EventLogger

/**
 * Reports how long the cover generator took for its covers: the event named by the generator's tag,
 * with the number of covers and their average cost in ms. Nothing is reported when no cover came.
 */
object CoverCostReporter {
    @JvmStatic
    fun report(costTimes: List<Long>, eventTag: String) {
        if (costTimes.isEmpty()) return
        EventLogger.logEvent(eventTag, mapOf(
            "count" to costTimes.size.toString(),
            "avg_cost" to (costTimes.sum() / costTimes.size).toString()
        ))
    }
}
