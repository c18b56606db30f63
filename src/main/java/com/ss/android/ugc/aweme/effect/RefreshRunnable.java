/*
 * Runnable form of StickerPanelController.refreshEffects, which PlayerCallbackListener posts to
 * the controller's UI handler.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    RefreshRunnable(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    public final void run() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92758)) {
            // Every run does a full refresh, so posting it twice refreshes twice.
            this.controller.refreshEffects();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92758);
        }
    }
}
