/*
 * Sends the bottom panel's cancel and confirm actions to the scene. Cancel hides the bottom area.
 * Confirm first calls confirm on the scene's panel controller and then marks the bottom as shown.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BottomActionCallback(private val scene: CutVideoMultiBottomScene) : BottomActionListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCancel() {
        // A supported PatchProxy result skips the hide step.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                172558
            ).isSupported
        ) {
            return
        }
        scene.setBottomShown(false)
    }

    override fun onConfirm() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                172557
            ).isSupported
        ) {
            return
        }
        // panelController must already be set when confirm arrives, because the non-null assertion
        // throws otherwise.
        scene.panelController!!.confirm()
        scene.setBottomShown(true)
    }
}
