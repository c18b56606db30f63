/*
 * Acts as a deadline check for the subtitle fetch, and falls back only when the task is null, not
 * yet completed, or left the module with no subtitle items. A cached subtitle URL is retried
 * through the API. Without one the user gets a retry prompt, and either way "exceed" is reported.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.text.TextUtils
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FallbackRunnable(
    private val module: SubtitleModule,
    private val task: Task<*>?,
    private val api: SubtitleApiV2
) : Runnable {

    override fun run() {
        // A supported PatchProxy result means a patch handled the call, so the body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180109).isSupported) {
            return
        }
        
        if (task == null || !task.isCompleted || module.subtitleItems.isEmpty()) {
            if (TextUtils.isEmpty(SubtitleModule.cachedSubtitleUrl)) {
                module.showRetry { module.onFetchError() }
            } else {
                module.retryWithApi(api, SubtitleModule.cachedSubtitleUrl)
            }
            module.reportStatus("exceed", "")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
