package com.ss.android.ugc.aweme.effect;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EffectData;

/**
 * Hands each emitted effect straight to applyEffect. No enabled or null check happens here, so a
 * null value is passed through.
 */
public final class VEEffectHelper$$Lambda$2 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$2(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92749).isSupported) {
            this.controller.applyEffect((EffectData) obj);
        }
    }
}
