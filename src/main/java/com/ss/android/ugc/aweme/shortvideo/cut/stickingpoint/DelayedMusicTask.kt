/*
 * Runnable that ends the wait for a recommendation: it marks the recommender as timed out, then
 * hands the recommender's current recommendMusicList and recommendMusic to postDelayedTask, along
 * with the context, type and callback it was built with.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback

class DelayedMusicTask internal constructor(private val task: StickPointMusicRecommender,
                                            private val context: Context,
                                            private val type: Int,
                                            private val callback: StickPointMusicCallback?) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 173420).isSupported) {
            return
        }
        // Waiting for the recommendation has ended; fall back to the recommended music
        this.task.timedOut = true
        task.postDelayedTask(context, task.recommendMusicList, task.recommendMusic, type, callback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
