package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.os.SystemClock
import com.ss.android.ugc.tools.utils.LogUtils

/**
 * Times the steps of a photo MV's generation: each end() gives the milliseconds since the timer
 * was made or the previous step ended, and logs the step with its result.
 */
class StepTimer {
    private var stepStart = SystemClock.elapsedRealtime()

    fun end(step: String, result: String): Long {
        val now = SystemClock.elapsedRealtime()
        val duration = now - stepStart
        stepStart = now
        LogUtils.d("photo mv step $step: $result in $duration ms")
        return duration
    }
}
