/*
 * Tells whether more than newFilterGap has passed since the throttle's last recorded upload time.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.throttle

internal class IntervalCheck(
    private val throttle: UploadThrottle,
    private val newFilterGap: Int,
    private val currentTime: Long
) {
    operator fun invoke(): Boolean {
        // The comparison is strict: with gap 2000, last 3000 and now 5000 the result is false.
        return currentTime - throttle.lastUploadTime > newFilterGap
    }
}
