/*
 * On every global layout pass, recomputes the controller's offsetX and offsetY, the top-left
 * corner of the video centred on screen. It does nothing while the controller has no player.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.adaptation.Adaptation;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.vesdk.VESize;

public final class LayoutChangeListener implements OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    LayoutChangeListener(InfoStickerController owner) {
        this.owner = owner;
    }

    // Centers the video area on screen, accounting for the adapted screen insets.
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175594).isSupported) {
            InfoStickerController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, InfoStickerController.patchRedirect, false, 175724).isSupported && controller.player != null) {
                VESize size = controller.player.getVideoSize();
                // Subtraction binds before the shift, so the leftover width is halved. For
                // example, screen 1080 and video 720 give 180.
                controller.offsetX = DisplayUtils.getScreenWidth(controller.context) - size.width >> 1;
                // The occupied height is removed before centring. For example, screen 2340,
                // occupied 200 and video 1280 give 430, and the top margin is added next.
                controller.offsetY = (DisplayUtils.getScreenHeight(controller.context) - Adaptation.AdaptationUtils.getOccupiedHeight() - size.height) / 2;
                controller.offsetY += Adaptation.AdaptationUtils.getTopMargin();
            }
        }
    }
}
