/*
 * Tab click handler that moves the controller's ViewPager to the page index stored as the clicked
 * view's tag. The switch is skipped while the play status is in state 0.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.VideoPlayStatus;

public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    TabClickListener(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    public final void onClick(View view) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 92753)) {
            // The click is reported before the status check, so it is recorded even when the
            // switch is skipped.
            ClickAgent.onClick(view);
            StickerPanelController stickerPanelController = this.controller;
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92869)) {
                VideoPlayStatus playStatus = (VideoPlayStatus) stickerPanelController.playStatusData.getValue();
                // A null status lets the switch happen; only state 0 blocks it, the same rule
                // PlayerCallbackListener applies to refreshes.
                if (playStatus == null || playStatus.state != 0) {
                    // Each tab view must carry its page index as an Integer tag for the cast
                    // below.
                    Object tag = view.getTag();
                    stickerPanelController.viewPager.setCurrentItem(((Integer) tag).intValue());
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{view}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92869);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 92753);
        }
    }
}
