/*
 * Handles the result of a subtitle query for a given URL and drives the module's UI from it. A
 * failed or cancelled task retries through the API. A zero status shows the subtitles, or the
 * empty state when there are none, while other codes lead to the empty state, a retry or a retry
 * prompt. Each branch reports a status string.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class QueryResultContinuation(
    private val module: SubtitleModule,
    private val api: SubtitleApiV2,
    private val url: String
) : Continuation<SubtitleQueryResponse, Unit> {

    override fun then(task: Task<SubtitleQueryResponse>) {
        if (PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 180117).isSupported) {
            return
        }
        
        if (task.isFaulted || task.isCancelled) {
            module.hideLoading()
            module.retryWithApi(api, url)
            // The error text comes from the exception when there is one, otherwise from the
            // response's status code, and is empty when neither exists.
            val errorMessage = if (task.error != null) {
                task.error.message
            } else {
                if (task.result != null) task.result.statusCode.toString() else ""
            }
            module.reportStatus("error", errorMessage)
        } else if (task.isCompleted) {
            if (task.result.statusCode == 0) {
                val subtitles = task.result.data.subtitles
                // The timeout is cancelled before branching, so both the empty and non-empty
                // success cases stop it.
                module.cancelTimeout()
                
                if (subtitles.isEmpty()) {
                    module.hideLoading()
                    module.showEmptyState()
                    module.reportStatus("empty", "")
                } else {
                    SubtitleModule.timeoutHandler(module).removeCallbacksAndMessages(null)
                    module.showSubtitles(subtitles)
                    module.reportStatus("succeed", "")
                }
            } else {
                module.hideLoading()
                // Status 2172 is handled like an empty result, 2171 triggers another query
                // attempt, and any other nonzero code asks the user to retry.
                if (task.result.statusCode == 2172) {
                    module.showEmptyState()
                } else if (task.result.statusCode == 2171) {
                    module.retryWithApi(api, url)
                } else {
                    module.showRetry { module.onFetchError() }
                }
                module.reportStatus("error", task.result.statusCode.toString())
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
