package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

/**
 * Moves the editor to the received time, stores the offsets and updates the effect position with
 * the flag true. Null values and a disabled controller are ignored.
 */
public final class VEEffectHelper$$Lambda$18 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$18(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92747).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Long l = (Long) obj;
            if (!PatchProxy.proxy(new Object[]{l}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92889).isSupported && stickerPanelController.enabled && l != null) {
                long time = stickerPanelController.timeHelper.convert(l.longValue());
                stickerPanelController.editorStateLiveData.setValue(EditorState.ofPosition(time));
                // startOffset gets the converted time, while endOffset gets the unconverted value.
                stickerPanelController.playbackOffsets.startOffset = time;
                stickerPanelController.playbackOffsets.endOffset = l;
                stickerPanelController.updateEffectPosition(l.intValue(), true);
            }
        }
    }
}
