package com.ss.android.ugc.aweme.effect;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EffectData;

/**
 * Adds one segment for the captured effect and time to the effect bar, then refreshes the
 * timeline. The consumed value is unused.
 */
public final class VEEffectHelper$$Lambda$30 implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final EffectData effectData;
    private final long time;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$30(StickerPanelController stickerPanelController, EffectData effectData, long j) {
        this.controller = stickerPanelController;
        this.effectData = effectData;
        this.time = j;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92762).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            EffectData data = this.effectData;
            long j = this.time;
            Void voidR = (Void) obj;
            if (!PatchProxy.proxy(new Object[]{data, j, voidR}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92879).isSupported) {
                // indices must hold at least one entry, since only the first is read.
                stickerPanelController.effectBar.addSegment(data.indices[0], j, data.color, data.timeMode);
                stickerPanelController.timeline.refresh(true, true, null);
            }
        }
    }
}
