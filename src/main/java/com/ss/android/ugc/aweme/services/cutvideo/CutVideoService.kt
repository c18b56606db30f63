/*
 * Builds the two views of the cover trimming UI and hands each one out already wired to its cover
 * backing object. Every call creates a fresh view and a fresh backing object, so nothing is shared
 * between calls. Callers join a pair with CutVideoView.attachDisplayView.
 */
package com.ss.android.ugc.aweme.services.cutvideo

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.cover.CoverCutVideo
import com.ss.android.ugc.aweme.shortvideo.cut.cover.CoverDisplayVideo

class CutVideoService : ICutVideoService {
    /**
     * Robust hot-patch hook. While it is null, each method runs its own body. When it is set and
     * the patch reports a call as supported, the patch's result is returned instead.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getCutVideoView(context: Context): CutVideoView {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 165209)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as CutVideoView
            }
        }
        // setProxy runs before the view is returned, so callers never get a view whose calls into
        // the proxy would be silently skipped.
        return CutVideoView(context).apply {
            setProxy(CoverCutVideo())
        }
    }

    override fun getDisplayVideoView(context: Context): DisplayVideoView {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 165210)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as DisplayVideoView
            }
        }
        return DisplayVideoView(context).apply {
            setProxy(CoverDisplayVideo())
        }
    }
}
