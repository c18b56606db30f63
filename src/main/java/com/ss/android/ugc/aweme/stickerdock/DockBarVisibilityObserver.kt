/*
 * Observer that turns dock-bar visibility values into delayed BottomTabHost updates on the scene's
 * handler: true posts DockBarShowRunnable, false posts DockBarHideRunnable, each after 100 ms.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DockBarVisibilityObserver(val scene: RecordDockBarWithStickerScene) : Observer<Boolean?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(visible: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(visible),
                this,
                changeQuickRedirect,
                false,
                188277
            ).isSupported
        ) return
        // A null value is ignored, so the dock bar keeps its last offset and padding.
        if (visible == null) return
        if (visible == true) {
            // Earlier posts are not removed; with equal delays, quick toggles run in posting order
            // and the last one decides the final layout.
            scene.handler().postDelayed(DockBarShowRunnable(this), 100)
        } else {
            scene.handler().postDelayed(DockBarHideRunnable(this), 100)
        }
    }
}
