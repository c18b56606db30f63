/*
 * Marks the scene's video scene as visible and not ended, unless PatchProxy handles the call.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MarkVideoVisibleAction(private val scene: MomentRootScene) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, MarkVideoVisibleAction.changeQuickRedirect, false, 195050).isSupported) {
            return
        }
        scene.getVideoScene().also {
            // Both flags are set together, so a video scene that had ended no longer reports ended
            // once it is shown.
            it.visible = true
            it.ended = false
        }
    }

}
