/*
 * Runnable that PositionSelectedHandler posts 100 ms after the same position is selected again; it
 * re-highlights the scene's currentPosition, read when it runs rather than when it was posted.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PositionRetryRunnable(
    private val handler: PositionSelectedHandler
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
                188268
            ).isSupported
        ) return
        handler.scene.highlightItem(handler.scene.currentPosition)
    }
}
