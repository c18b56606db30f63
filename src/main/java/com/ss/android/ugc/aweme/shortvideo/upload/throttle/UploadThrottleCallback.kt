/*
 * Callable with a Boolean result, built over an upload throttle, a time and a new filter gap.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.throttle

internal class UploadThrottleCallback(
    private val throttle: UploadThrottle,
    private val currentTime: Long,
    private val newFilterGap: Int
) {
    // 空回调：结果不做任何处理
    operator fun invoke(result: Boolean) {
    }
}
