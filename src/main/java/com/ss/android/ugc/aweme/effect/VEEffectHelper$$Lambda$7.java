package com.ss.android.ugc.aweme.effect;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.ProbeState;

/**
 * Shows a hint that hides itself after a delay.
 */
public final class VEEffectHelper$$Lambda$7 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerPanelController controller;

    VEEffectHelper$$Lambda$7(StickerPanelController stickerPanelController) {
        this.controller = stickerPanelController;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 92766).isSupported) {
            StickerPanelController stickerPanelController = this.controller;
            ProbeState probeState = (ProbeState) obj;
            // Requires code 0, a non-empty label and a positive timestamp. The timestamp is the
            // hide delay in milliseconds, so 3000 keeps the hint up for three seconds.
            if (!PatchProxy.proxy(new Object[]{probeState}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92787).isSupported && probeState != null && probeState.code == 0 && !TextUtils.isEmpty(probeState.label) && probeState.timestamp > 0) {
                CharSequence label = probeState.label;
                long delay = probeState.timestamp;
                if (!PatchProxy.proxy(new Object[]{label, delay}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92786).isSupported) {
                    // The view and the text are checked separately, so the text can still be set
                    // when the hint view is null.
                    if (stickerPanelController.hintView != null) {
                        stickerPanelController.hintView.setVisibility(0);
                        stickerPanelController.hintView.postDelayed(new HideViewRunnable(stickerPanelController), delay);
                    }
                    if (stickerPanelController.hintTextView != null) {
                        stickerPanelController.hintTextView.setText(label);
                    }
                }
            }
        }
    }
}
