/*
 * Sizes and places the sticker overlay inside a FrameLayout, using the player's video size, when
 * this runnable is run. It writes offsetX, offsetY, bounds, waterMarkRect and overlayView on the
 * owning InfoStickerController, then adds the overlay to the container. Those controller fields
 * are filled only after a run with a non-zero video size.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.utils.StickerPositionCalculatorKt;
import com.ss.android.ugc.aweme.sticker.view.OverlayViewFactory;
import com.ss.android.vesdk.VESize;

public final class AddStickerViewRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final FrameLayout container;
    private final InfoStickerController owner;

    AddStickerViewRunnable(InfoStickerController owner, FrameLayout container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175598).isSupported) {
            InfoStickerController controller = this.owner;
            FrameLayout layout = this.container;
            if (!PatchProxy.proxy(new Object[]{layout}, controller, InfoStickerController.patchRedirect, false, 175676).isSupported) {
                VESize size = controller.player.getVideoSize();
                // A zero width or zero height returns early. The controller's offsets, bounds and
                // overlay stay as they were, and no view is added.
                if (size.width != 0) {
                    if (size.height == 0) {
                        return;
                    }
                    // calculatePosition returns the overlay origin. Index 0 becomes offsetX and
                    // index 1 becomes offsetY, and the whole array is also passed to the watermark
                    // provider.
                    int[] position = StickerPositionCalculatorKt.calculatePosition(layout, size.width, size.height);
                    controller.offsetX = position[0];
                    controller.offsetY = position[1];
                    // The cast requires the container's layout params to be
                    // FrameLayout.LayoutParams; any other type throws ClassCastException.
                    LayoutParams params = (LayoutParams)layout.getLayoutParams();
                    // bounds spans the container's layout width and height, starting at its top
                    // margin. For example, topMargin 100, width 720 and height 1280 give Rect(0,
                    // 100, 720, 1380).
                    controller.bounds = new Rect(0, params.topMargin, params.width, params.topMargin + params.height);
                    controller.waterMarkRect = controller.waterMarkProvider.getLiveWaterMarkRect(controller.context, position);
                    // The overlay is built from the offsets stored just above, so it shares the
                    // same origin.
                    controller.overlayView = OverlayViewFactory.create(controller.context, params.width, params.height, controller.offsetX, controller.offsetY);
                    layout.addView(controller.overlayView);
                }
            }
        }
    }
}
