/*
 * Receives the result of the moments model resource pre-fetch and only logs it. Failure and
 * success each write one fixed info line, and nothing else is done with the outcome.
 */
package com.ss.android.ugc.aweme.moments.preload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.effectmanager.ResourceFetchListener

class PreDownloadCallback : ResourceFetchListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The exception itself is not rethrown or included in the log, so only the fixed message
     * records the failure.
     */
    override fun onFetchFailed(e: Exception) {
        if (PatchProxy.proxy(
                arrayOf(e),
                this,
                quickRedirect,
                false,
                140827
            ).isSupported
        ) {
            return
        }
        LogUtils.logInfo("Moments, preDownloadMomentsModel fetchResourcesNeed failed")
    }

    /**
     * The requirements array is not read. Success is logged the same way whatever it holds,
     * including when it is empty.
     */
    override fun onFetchSuccess(requirements: Array<out String>) {
        if (PatchProxy.proxy(
                arrayOf(requirements),
                this,
                quickRedirect,
                false,
                140826
            ).isSupported
        ) {
            return
        }
        LogUtils.logInfo(
            "Moments, preDownloadMomentsModel fetchResourcesNeed success"
        )
    }
}
