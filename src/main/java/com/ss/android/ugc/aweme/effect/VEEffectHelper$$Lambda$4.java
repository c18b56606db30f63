package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toggles the time helper's visibility and turns the stored offsets into distances. Ignored if the
 * time helper or the value is null.
 */
public final class VEEffectHelper$$Lambda$4 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$4(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92763).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Boolean bool = (Boolean) obj;
            if (!PatchProxy.proxy(new Object[]{bool}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92887).isSupported && stickerPanelController.timeHelper != null && bool != null) {
                stickerPanelController.timeHelper.setVisible(bool.booleanValue());
                EffectStatistics.PlaybackOffsets offsets = stickerPanelController.playbackOffsets;
                int position = stickerPanelController.editor.getCurrentPosition();
                int duration = stickerPanelController.editor.getDuration();
                if (!PatchProxy.proxy(new Object[]{position, duration}, offsets, EffectStatistics.PlaybackOffsets.changeQuickRedirect, false, 93003).isSupported) {
                    // For example, position 8000 and start 3000 give startOffset 5000, and
                    // duration 15000 with endOffset 4000 gives 11000. Zero or negative values are
                    // left as they are.
                    if (offsets.getStartTime() > 0L) {
                        offsets.startOffset = position - offsets.getStartTime();
                    }
                    if (offsets.endOffset > 0L) {
                        offsets.endOffset = duration - offsets.endOffset;
                    }
                }
            }
        }
    }
}
