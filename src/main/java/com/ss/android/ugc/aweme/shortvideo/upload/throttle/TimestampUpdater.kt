/*
 * Records currentTime as the throttle's last upload time, but only while filterEnabled is set.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.throttle

internal class TimestampUpdater(
    private val throttle: UploadThrottle,
    private val currentTime: Long
) {
    operator fun invoke(): Boolean {
        if (throttle.filterEnabled) {
            throttle.lastUploadTime = currentTime
        }
        // Returns true whether or not the time was recorded.
        return true
    }
}
