/*
 * Counterpart of DockBarHideRunnable, posted 100 ms after a true visibility value; it sets
 * BottomTabHost's dock bar offset and padding to 45 dp, converted to pixels.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost

class DockBarShowRunnable(private val observer: DockBarVisibilityObserver) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188275).isSupported) return
        // dip2Px returns a float and toInt truncates it; for example, at a density of 2.75, 45 dp
        // gives 123.75 and becomes 123 pixels.
        observer.scene.componentApi().getOrNull(BottomTabHost::class.java)
            ?.setDockBarOffset(UIUtils.dip2Px((observer.scene as Scene).l_3, 45.0f).toInt())
        observer.scene.componentApi().getOrNull(BottomTabHost::class.java)
            ?.setDockBarPadding(UIUtils.dip2Px((observer.scene as Scene).l_3, 45.0f).toInt())
    }
}
