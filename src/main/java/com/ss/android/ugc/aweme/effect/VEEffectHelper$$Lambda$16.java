package com.ss.android.ugc.aweme.effect;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Enters range mode at the converted start of the play boundary, then reapplies start and end with
 * the flag false. Skipped if either end is null or the controller is disabled.
 */
public final class VEEffectHelper$$Lambda$16 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$16(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92745).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92817).isSupported && stickerPanelController.enabled) {
                Pair pair = stickerPanelController.timeline.getPlayBoundary();
                Long start = (Long) pair.first;
                Long end = (Long) pair.second;
                if (start != null && end != null) {
                    // Narrowing to int cuts off any boundary outside int range before conversion.
                    long time = stickerPanelController.timeHelper.convert(start.intValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                    stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), false);
                }
            }
        }
    }
}
