/*
 * Network state listener that ignores progress and acts only when the network finishes. On finish
 * it hands the module an action that asks for the subtitles again. The request is wrapped in a
 * function passed to executeAction rather than called directly.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.net.NetworkStateListener

class NetworkCallback(private val subtitleModule: SubtitleModule) : NetworkStateListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Progress values are ignored, and no work is done here.
     */
    override fun onNetworkProgress(progress: Int) {
    }

    override fun onNetworkFinish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180141).isSupported) {
            return
        }
        subtitleModule.executeAction(object : () -> Unit {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun invoke() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180140).isSupported) {
                    return
                }
                subtitleModule.requestSubtitle()
            }
        })
    }
}
