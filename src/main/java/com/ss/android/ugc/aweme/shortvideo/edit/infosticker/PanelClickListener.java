/*
 * Handles a panel click by passing the view to ClickAgent and then calling the controller's
 * handlePanelClick.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelClickListener implements OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    PanelClickListener(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 175579).isSupported) {
            ClickAgent.onClick(view);
            InfoStickerController controller = this.owner;
            if (!PatchProxy.proxy(new Object[]{view}, controller, InfoStickerController.patchRedirect, false, 175718).isSupported) {
                // handlePanelClick takes no arguments, so every view wired to this listener
                // triggers the same action.
                controller.handlePanelClick();
            }
        }
    }
}
