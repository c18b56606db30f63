/*
 * Dialog button listener that keeps the edit. For a VEVideoEditViewV2 it first copies the edit
 * view's play boundary into the presenter, and it then calls finishCut with false; a hot patch on
 * patchRedirect can take over the click.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEVideoEditViewV2

class SaveBoundaryClickListener(private val scene: CutVideoRootScene) : DialogInterface.OnClickListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(dialog: DialogInterface, i: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(dialog, i), this, patchRedirect, false, 172804).isSupported) {
            return
        }
        if (scene.getVideoEditView() is VEVideoEditViewV2) {
            scene.getCutVideoPresenter().setPlayBoundary(scene.getVideoEditView().playBoundary)
        }
        scene.finishCut(false)
    }
}
