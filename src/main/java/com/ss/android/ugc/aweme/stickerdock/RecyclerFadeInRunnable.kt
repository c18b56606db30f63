/*
 * Runnable that PanelVisibilityObserver posts 100 ms after the panel hides; it makes the dock's
 * recyclerView fully opaque again, the same value the show path sets at once.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecyclerFadeInRunnable(private val observer: PanelVisibilityObserver) : Runnable {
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
                188291
            ).isSupported
        ) return
        observer.scene.recyclerView.alpha = 1.0f
    }
}
