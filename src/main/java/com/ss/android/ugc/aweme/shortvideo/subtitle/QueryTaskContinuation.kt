/*
 * Maps the result of a subtitle list request onto the module's UI. A zero status with items shows
 * them, and with no items it hides loading and shows the empty state. Any error, nonzero status or
 * unfinished task hides loading and offers a retry that calls onQueryError.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class QueryTaskContinuation(private val module: SubtitleModule) : Continuation<SubtitleListResult, Unit> {

    override fun then(task: Task<SubtitleListResult>): Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 180107).isSupported) {
            return Unit
        }

        if (task.error != null) {
            module.hideLoading()
            module.showRetry { module.onQueryError() }
        } else if (task.isCompleted) {
            if (task.result.statusCode == 0) {
                val subtitles = task.result.subtitles
                if (subtitles.isEmpty()) {
                    module.hideLoading()
                    module.showEmptyState()
                } else {
                    // Loading is not hidden on this path, unlike every other branch.
                    module.showSubtitles(subtitles)
                }
            } else {
                module.hideLoading()
                module.showRetry { module.onQueryError() }
            }
        } else {
            module.hideLoading()
            module.showRetry { module.onQueryError() }
        }

        return Unit
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
