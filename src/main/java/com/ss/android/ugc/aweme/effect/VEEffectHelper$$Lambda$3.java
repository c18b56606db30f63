package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.CategoryUtils;

import dmt.av.video.EditorState;
import dmt.av.video.EffectData;

/**
 * Reacts to editor state changes, and the selection is hidden for every non-null state.
 */
public final class VEEffectHelper$$Lambda$3 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$3(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92761).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            EditorState state = (EditorState) obj;
            if (!PatchProxy.proxy(new Object[]{state}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92800).isSupported && state != null) {
                // Only a play (op 0) goes on to refresh, hide or show the effect. Other ops just hide
                // the selection.
                if (state.op == EditorState.OP_PLAY) {
                    stickerPanelController.hideSelection();
                    EffectData data = (EffectData) stickerPanelController.effectLiveData.getValue();
                    // Visibility 0 is View.VISIBLE, so a visible timeline is refreshed on the UI
                    // handler instead of toggling the effect.
                    if (stickerPanelController.timeline.getVisibility() == 0) {
                        stickerPanelController.uiHandler.post(stickerPanelController.refreshRunnable);
                    } else if (data == null || data.type != 0 || CategoryUtils.isSpecialCategory(data.category)) {
                        stickerPanelController.hideRunnable = stickerPanelController.new HideEffectRunnable();
                        stickerPanelController.handler.post(stickerPanelController.hideRunnable);
                    } else {
                        // Needs a non-empty indices array, and each call replaces the stored
                        // runnable with a new one.
                        stickerPanelController.showRunnable = stickerPanelController.new ShowEffectRunnable(data.indices[0]);
                        stickerPanelController.handler.post(stickerPanelController.showRunnable);
                    }
                } else {
                    stickerPanelController.hideSelection();
                }
            }
        }
    }
}
