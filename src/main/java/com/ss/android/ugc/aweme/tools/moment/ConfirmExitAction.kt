/*
 * Handles leaving the moment editor. When the scene still has modified items, it shows the save
 * dialog and stops there. Otherwise it reports an exit with false to the tracker, if there is one,
 * and cancels the view model's compile.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.app.Dialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ConfirmExitAction(private val scene: MomentRootScene) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, ConfirmExitAction.changeQuickRedirect, false, 195045).isSupported) {
            return
        }
        // Unsaved edits: ask the user whether to save before leaving
        if (scene.modifiedItems.isNotEmpty()) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), scene, MomentRootScene.changeQuickRedirect, false, 195117)
            // The dialog comes from the patch result when PatchProxy reports the call as
            // supported; otherwise it is scene.saveDialog.value.
            val dialog = if (proxy.isSupported) proxy.result else scene.saveDialog.value
            (dialog as Dialog).show()
            return
        }
        val tracker = scene.momentTracker
        tracker?.reportExit(false)
        scene.getViewModel().cancelCompile()
    }

}
