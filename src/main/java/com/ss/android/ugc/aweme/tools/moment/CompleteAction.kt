/*
 * Runs when the moment-template query completes and only writes a debug log line.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import io.reactivex.functions.Action

internal object CompleteAction : Action {
    override fun run() {
        LogUtils.logDebug("Moments, prepareMomentTemplate end")
    }
}
