/*
 * Runnable that DockBarVisibilityObserver posts 100 ms after a false visibility value; it sets
 * BottomTabHost's dock bar offset and padding back to 0.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost

class DockBarHideRunnable(private val observer: DockBarVisibilityObserver) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188276).isSupported) return
        // The host is looked up separately for each call; if BottomTabHost is not registered, both
        // updates are skipped.
        observer.scene.componentApi().getOrNull(BottomTabHost::class.java)?.setDockBarOffset(0)
        observer.scene.componentApi().getOrNull(BottomTabHost::class.java)?.setDockBarPadding(0)
    }
}
