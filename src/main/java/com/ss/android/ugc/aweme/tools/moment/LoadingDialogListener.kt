/*
 * Cancel handler for the dialog built by CreateLoadingDialogAction. It closes the dialog, then
 * goes through that action to the scene's video scene and cancels the player's export.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view.LoadingDialog

class LoadingDialogListener(
    private val dialog: LoadingDialog,
    private val outer: CreateLoadingDialogAction
) : LoadingDialog.EditorController {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCancel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, LoadingDialogListener.changeQuickRedirect, false, 195051).isSupported) {
            return
        }
        // Dismissal happens first, so the dialog closes even when the video scene has no player.
        dialog.dismiss()
        val videoScene = outer.scene.getVideoScene()
        if (!PatchProxy.proxy(arrayOf<Any?>(), videoScene, MomentVideoScene.patchRedirect, false, 195216).isSupported) {
            videoScene.player?.cancelExport()
        }
    }
}
