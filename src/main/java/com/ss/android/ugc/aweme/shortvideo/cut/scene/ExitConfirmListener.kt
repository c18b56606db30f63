/*
 * Dialog button listener that leaves the cut screen by calling the scene's exit, whichever dialog
 * and button fired it, unless a hot patch on patchRedirect handles the click first.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExitConfirmListener(private val scene: CutVideoRootScene) : DialogInterface.OnClickListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(di: DialogInterface, i: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(di, i), this, patchRedirect, false, 172803).isSupported) {
            return
        }
        scene.exit()
    }
}
