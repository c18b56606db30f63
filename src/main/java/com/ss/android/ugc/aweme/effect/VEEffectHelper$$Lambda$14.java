package com.ss.android.ugc.aweme.effect;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Works like the range observer that passes false, but passes true to applyPlayBoundary. Needs
 * both boundary ends set and an enabled controller.
 */
public final class VEEffectHelper$$Lambda$14 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$14(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92743).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92801).isSupported && stickerPanelController.enabled) {
                Pair pair = stickerPanelController.timeline.getPlayBoundary();
                Long start = (Long) pair.first;
                Long end = (Long) pair.second;
                if (start != null && end != null) {
                    // The editor state is built from the converted start, while applyPlayBoundary
                    // gets the raw int values.
                    long time = stickerPanelController.timeHelper.convert(start.intValue());
                    stickerPanelController.editorStateLiveData.setValue(EditorState.ofRange(time));
                    stickerPanelController.applyPlayBoundary(start.intValue(), end.intValue(), true);
                }
            }
        }
    }
}
