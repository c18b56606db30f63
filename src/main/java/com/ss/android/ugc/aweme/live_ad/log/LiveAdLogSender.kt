/*
 * Contract for logging a tagged live-ad event for a list of ids, with a nullable time.
 */
package com.ss.android.ugc.aweme.live_ad.log

interface LiveAdLogSender {
    fun logEvent(
        eventTag: String,
        ids: List<String>,
        time: Long?,
        extraInfo: String
    )
}
