/*
 * Handles a click by hiding the controller's toggle view and publishing a hidden panel state. It
 * is the one-way counterpart of VisibilityToggleListener, which switches between shown and hidden.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import dmt.av.video.EditorState;

public final class HideToggleClickListener implements OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    HideToggleClickListener(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 175591).isSupported) {
            ClickAgent.onClick(view);
            InfoStickerController controller = this.owner;
            if (!PatchProxy.proxy(new Object[]{view}, controller, InfoStickerController.patchRedirect, false, 175672).isSupported) {
                // Visibility and panel state are changed together, so anything observing
                // getPanelState sees the same state as the view.
                controller.toggleView.setVisibility(View.GONE);
                controller.viewState.getPanelState().setValue(EditorState.hidden());
            }
        }
    }
}
