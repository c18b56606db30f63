/*
 * Wraps hiding StickerPanelController's hint view in a Runnable so the hide can be scheduled and
 * run later. Each run sets the view GONE unless a patch on this class or the controller takes
 * over.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    /**
     * Holds the controller whose hintView is hidden; the view is looked up at run time, not when
     * this object is built.
     */
    HideViewRunnable(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    public final void run() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92767)) {
            StickerPanelController stickerPanelController = this.controller;
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92874)) {
                // GONE, so the hint also stops taking layout space.
                stickerPanelController.hintView.setVisibility(View.GONE);
            } else {
                PatchProxy.accessDispatch(new Object[0], stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92874);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92767);
        }
    }
}
