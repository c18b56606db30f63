/*
 * Runnable that disables the panel controller's toggle view, so it no longer accepts input until
 * something enables it again.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DisableViewRunnable(private val panelController: PanelController) : Runnable {

    override fun run() {
        val patchRedirect = PatchProxy.proxy(
            arrayOfNulls(0), this, quickRedirect, false, 187727
        )
        if (patchRedirect.isSupported) {
            return
        }
        // Only isEnabled changes here, and rotation is left as it is.
        panelController
            .toggleView
            .isEnabled = false
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
