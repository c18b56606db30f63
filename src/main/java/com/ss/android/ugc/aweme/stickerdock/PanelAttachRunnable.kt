/*
 * Runnable posted when the sticker panel becomes visible. It moves panelView out of
 * stickerRootView and back into stickerContainer, undoing the move PanelVisibilityObserver makes
 * on hide.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PanelAttachRunnable(private val observer: PanelVisibilityObserver) : Runnable {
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
                188287
            ).isSupported
        ) return

        // With no stored panelView, nothing is moved.
        observer.scene.let { scene ->
            scene.panelView?.let { panelView ->
                scene.stickerRootView.removeAllViews()
                scene.stickerContainer?.removeAllViews()
                // stickerContainer is the panel's former parent, recorded on hide; -2 is
                // WRAP_CONTENT for both width and height.
                scene.stickerContainer?.addView(panelView, ViewGroup.LayoutParams(-2, -2))
            }
        }
    }
}
