/*
 * Waits for a global layout of the player container. It then marks the activity's layout as ready
 * and sizes the player for the current media item and preview size.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.ViewTreeObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LayoutReadyListener internal constructor(
    private val activity: MvCutClipActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196335).isSupported) {
            return
        }
        activity.isLayoutReady = true
        activity.updatePlayerLayout(
            activity.curMediaItem,
            activity.previewSize
        )
        // Unregisters from playerContainer's observer so the work runs once; if the listener were
        // added to a different observer this removal would not match it.
        activity.playerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
