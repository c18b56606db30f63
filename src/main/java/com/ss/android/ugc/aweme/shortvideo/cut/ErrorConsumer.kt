/*
 * Passes any RxJava error to the segment job as a fixed IllegalStateException; the original
 * throwable is dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val job: SegmentJob) : Consumer<Throwable>{
    override fun accept(error: Throwable?) {
        job.onError(IllegalStateException("The job is disposed."))
    }
}
