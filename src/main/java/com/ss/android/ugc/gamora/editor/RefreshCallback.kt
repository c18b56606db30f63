/*
 * Turns a cover-change notification into a refresh of the edit scene, passing the stored flags and
 * runnable through unchanged. The first refresh argument is always false, and the fifth is left at
 * its default.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener

class RefreshCallback(
    private val scene: EditRootScene,
    private val flagC: Boolean,
    private val flagD: Boolean,
    private val runnable: Runnable,
    private val flagF: Boolean,
    private val flagG: Boolean
) : CoverChangeListener {

    override fun onCoverChanged() {
        // If a Robust patch reports the call as supported, the patch has handled it and the
        // refresh is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204753).isSupported) {
            return
        }
        // the fifth argument keeps its default value
        scene.refresh(false, flagC, flagD, runnable, autoPlay = flagF, forceUpdate = flagG)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
