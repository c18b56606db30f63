/*
 * Declares the callbacks an ad action reports through: progress, paused state, events carrying a
 * code and an Aweme, and dismissal.
 */
package com.ss.android.ugc.aweme.commercialize.utils

import com.ss.android.ugc.aweme.feed.model.Aweme

interface AdActionCallback {
    fun setProgress(progress: Int)
    fun setPaused(paused: Boolean)
    fun onAdEvent(event: Any?, code: Int, aweme: Aweme?)
    fun onDismiss()
}
