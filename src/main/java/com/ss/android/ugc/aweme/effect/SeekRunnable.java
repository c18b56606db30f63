/*
 * Captures a position and an offset so that a seek on the controller's seek layout can run later
 * as a Runnable. Running it calls seekTo with those two values, then 0 and false.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeekRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final StickerPanelController controller;

    private final int position;

    private final int offset;

    /**
     * Both values go into final fields here, so a later run uses exactly what was passed, whatever
     * changed in between.
     */
    SeekRunnable(StickerPanelController stickerPanelController, int position, int offset) {
        this.controller = stickerPanelController;
        this.position = position;
        this.offset = offset;
    }

    public final void run() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92757)) {
            StickerPanelController stickerPanelController = this.controller;
            int position = this.position;
            int offset = this.offset;
            if (StickerPanelController.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(offset)}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92785)) {
                // The trailing 0 and false are fixed; callers cannot vary them through this
                // runnable.
                stickerPanelController.seekLayout.seekTo(position, offset, 0, false);
            } else {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(offset)}, stickerPanelController, StickerPanelController.changeQuickRedirect, false, 92785);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92757);
        }
    }
}
