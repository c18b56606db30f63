/*
 * Future callback for loading subtitles. On success it tells the module the subtitles are loaded.
 * On failure it asks for them again while the module's retryCount is above zero.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.google.common.util.concurrent.FutureCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RetryCallback(private val subtitleModule: SubtitleModule) : FutureCallback<Any> {
    /**
     * Gives out the module; this callback is itself passed to RetryLambda.
     */
    val module: SubtitleModule get() = subtitleModule

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailure(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 180120).isSupported) {
            return
        }
        // With the counter at 2, two failures each lead to a new request, counting down 2, 1, 0.
        // The third failure runs RetryLambda and puts the counter back to 2 for the next round.
        if (subtitleModule.retryCount > 0) {
            subtitleModule.requestSubtitle()
            subtitleModule.retryCount--
        } else {
            subtitleModule.executeAction(RetryLambda(this))
            subtitleModule.retryCount = 2
        }
    }

    override fun onSuccess(result: Any?) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 180119).isSupported) {
            return
        }
        subtitleModule.onSubtitleLoaded()
    }
}
