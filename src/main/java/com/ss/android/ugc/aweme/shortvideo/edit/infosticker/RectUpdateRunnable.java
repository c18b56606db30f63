/*
 * Replaces the controller's bounds with a rectangle of the captured width and height, placed at
 * the vertical offset held in offsets[1].
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RectUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final int height;
    private final InfoStickerController owner;
    private final int[] offsets;
    private final int width;

    RectUpdateRunnable(InfoStickerController owner, int width, int height, int[] offsets) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.offsets = offsets;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175593).isSupported) {
            InfoStickerController controller = this.owner;
            int rectWidth = this.width;
            int rectHeight = this.height;
            int[] location = this.offsets;
            if (!PatchProxy.proxy(new Object[]{rectWidth, rectHeight, location}, controller, InfoStickerController.patchRedirect, false, 175690).isSupported) {
                // A zero width, a zero height or a null offsets array leaves bounds unchanged.
                if (rectWidth != 0) {
                    if (rectHeight == 0) {
                        return;
                    }

                    if (location == null) {
                        return;
                    }

                    // Only offsets[1] is read, so the array needs at least two entries, and the
                    // left edge is always 0. For example, width 720, height 1280 and offsets {0,
                    // 96} give Rect(0, 96, 720, 1376).
                    controller.bounds = new Rect(0, location[1], rectWidth, location[1] + rectHeight);
                }
            }
        }
    }
}
