/*
 * Reports download progress for an effect through three overloads, from a single progress value up
 * to totals with a completion flag and an error.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface DownloadProgressListener {
    fun onDownloadProgress(effect: Effect, progress: Long)

    fun onDownloadProgress(effect: Effect, total: Long, count: Long, done: Boolean)

    fun onDownloadProgress(
        effect: Effect,
        total: Long,
        count: Long,
        done: Boolean,
        err: EffectTaskError
    )
}
