/*
 * Runnable that returns the panel controller's toggle view to its resting state by clearing its
 * rotation and enabling it again.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ResetViewRunnable(private val panelController: PanelController) : Runnable {

    override fun run() {
        val patchRedirect = PatchProxy.proxy(
            arrayOfNulls(0), this, quickRedirect, false, 187728
        )
        if (patchRedirect.isSupported) {
            return
        }
        // Rotation is reset to 0 before the view is enabled, so it is upright again by the time it
        // takes input.
        panelController
            .toggleView
            .apply { rotation = 0F }
            .isEnabled = true
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
