/*
 * Carries a start position and a StickerInteractor to the controller, so the sticker is laid out
 * when the runnable executes rather than when it is created.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractor;

public final class LayoutStickerRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final StickerInteractor editSticker;
    private final InfoStickerController owner;
    /**
     * startX and startY are captured at construction and passed unchanged to layoutSticker.
     */
    private final int startX;
    private final int startY;

    LayoutStickerRunnable(InfoStickerController owner, int startX, int startY, StickerInteractor editSticker) {
        this.owner = owner;
        this.startX = startX;
        this.startY = startY;
        this.editSticker = editSticker;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175592).isSupported) {
            InfoStickerController controller = this.owner;
            int x = this.startX;
            int y = this.startY;
            StickerInteractor interactor = this.editSticker;
            if (!PatchProxy.proxy(new Object[]{x, y, interactor}, controller, InfoStickerController.patchRedirect, false, 175701).isSupported) {
                // The order is fixed: the sticker is laid out at (x, y) first, and only then does
                // refreshLayout run.
                controller.layoutSticker(x, y, interactor);
                controller.refreshLayout();
            }
        }
    }
}
