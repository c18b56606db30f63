package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Moves the editor to the start of the timeline's play boundary and redraws the timeline. Skipped
 * while the controller is disabled or the start is unset.
 */
public final class VEEffectHelper$$Lambda$13 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$13(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92742).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            // No payload is expected here, because casting to Void only succeeds on null.
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92794).isSupported && stickerPanelController.enabled) {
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
