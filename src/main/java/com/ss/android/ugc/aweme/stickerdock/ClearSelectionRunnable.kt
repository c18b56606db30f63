/*
 * Runnable that clears the dock's shown effect by passing null to the scene's showEffect.
 * PanelVisibilityObserver posts it after stickerDelay when the panel opens on position 0, or on
 * the last entry of a list with more than 3 entries.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClearSelectionRunnable(
    private val observer: PanelVisibilityObserver
) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                188290
            ).isSupported
        ) return
        observer.scene.showEffect(null)
    }
}
