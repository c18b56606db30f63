/*
 * Player callback that reacts only to event code 4098. For that code it schedules a
 * RefreshRunnable on the controller's UI handler when the sticker panel is showing and the play
 * status is not in state 0. Every other code falls through and returns without any action.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VECallback;

import dmt.av.video.VideoPlayStatus;

public final class PlayerCallbackListener implements VECallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    PlayerCallbackListener(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onCallback(int i, int i2, float f, String str) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), str}, this, changeQuickRedirect, false, 92754)) {
            StickerPanelController stickerPanelController = this.controller;
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), str}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92837)) {
                // The other arguments (i2, f and str) are not read.
                if (i == 4098) {
                    VideoPlayStatus playStatus = (VideoPlayStatus) stickerPanelController.playStatusData.getValue();
                    // A missing status counts as allowed, so a showing panel with no status value
                    // yet still refreshes; only state 0 suppresses it.
                    if (stickerPanelController.isPanelShowing && (playStatus == null || playStatus.state != 0)) {
                        // The refresh is posted rather than run here, so refreshEffects runs on
                        // the handler's thread and not on the thread that delivered the callback.
                        stickerPanelController.uiHandler.post(new RefreshRunnable(stickerPanelController));
                    }
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), str}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92837);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), str}, this, changeQuickRedirect, false, 92754);
    }
}
