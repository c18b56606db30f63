/*
 * Hands each emitted start time to the segment job's onSuccess.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import io.reactivex.functions.Consumer

internal class ProgressConsumer(private val job: SegmentJob) : Consumer<Int> {
    override fun accept(startTime: Int) {
        job.onSuccess(startTime)
    }
}
