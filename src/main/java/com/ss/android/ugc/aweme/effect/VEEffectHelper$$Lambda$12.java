package com.ss.android.ugc.aweme.effect;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Switches the editor to a range that starts at the play boundary's start, then reapplies the full
 * boundary with the flag false. If either end is unset, nothing happens.
 */
public final class VEEffectHelper$$Lambda$12 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$12(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92741).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92882).isSupported && stickerPanelController.enabled) {
                Pair pair = stickerPanelController.timeline.getPlayBoundary();
                Long start = (Long) pair.first;
                Long end = (Long) pair.second;
                if (start != null && end != null) {
                    // Boundary values are narrowed to int before conversion.
                    long time = stickerPanelController.timeHelper.convert(start.intValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                    stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), false);
                }
            }
        }
    }
}
