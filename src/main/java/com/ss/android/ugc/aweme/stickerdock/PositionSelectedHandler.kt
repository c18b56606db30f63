/*
 * Callback that receives a selected position. A position different from lastSelectedPosition goes
 * to onPositionChanged at once; repeating the last position only triggers a delayed re-highlight
 * through PositionRetryRunnable.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function1

class PositionSelectedHandler(
    val scene: RecordDockBarWithStickerScene
) : Function1<Int, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(pos: Int) {
        if (PatchProxy.proxy(
                arrayOf(pos),
                this,
                changeQuickRedirect,
                false,
                188269
            ).isSupported
        ) return
        // Comparing with lastSelectedPosition keeps a repeated selection from re-running the
        // change logic.
        if (scene.lastSelectedPosition != pos) {
            scene.onPositionChanged(pos)
        } else {
            scene.handler().postDelayed(PositionRetryRunnable(this), 100)
        }
    }
}
