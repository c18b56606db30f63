package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Starts playback when a true value arrives while the controller is enabled. Null, false, a
 * disabled controller, or a patch handling the inner check all leave z false, so playback is not
 * started.
 */
public final class VEEffectHelper$$Lambda$17 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$17(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92746).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            Boolean bool = (Boolean) obj;
            if (!PatchProxy.proxy(new Object[]{bool}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92797).isSupported && stickerPanelController.enabled && bool != null && bool.booleanValue()) {
                z = true;
            }
            if (z) {
                stickerPanelController.startPlayback();
            }
        }
    }
}
