package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Moves the editor to the end of the timeline's play boundary and redraws the timeline. Does
 * nothing while the controller is disabled or the end is unset.
 */
public final class VEEffectHelper$$Lambda$11 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$11(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92740).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            // The event carries no value, and a Void cast only succeeds on null.
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92826).isSupported && stickerPanelController.enabled) {
                Long end = (Long) stickerPanelController.timeline.getPlayBoundary().second;
                if (end != null) {
                    long time = stickerPanelController.timeHelper.convert(end.intValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                    stickerPanelController.refreshTimeline();
                }
            }
        }
    }
}
