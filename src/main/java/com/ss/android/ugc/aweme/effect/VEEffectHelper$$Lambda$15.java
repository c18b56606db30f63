package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Moves the editor to the converted start of the play boundary and redraws the timeline. Nothing
 * runs while the controller is disabled or the start is null.
 */
public final class VEEffectHelper$$Lambda$15 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$15(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92744).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            // The Void cast passes only for null, so the event's value is never read.
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92868).isSupported && stickerPanelController.enabled) {
                Long start = (Long) stickerPanelController.timeline.getPlayBoundary().first;
                if (start != null) {
                    long time = stickerPanelController.timeHelper.convert(start.intValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                    stickerPanelController.refreshTimeline();
                }
            }
        }
    }
}
