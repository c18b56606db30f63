/*
 * Asks the controller's player to refresh its preview, so callers can post the refresh to run
 * later.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetPreviewRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    ResetPreviewRunnable(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175597).isSupported) {
            InfoStickerController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, InfoStickerController.patchRedirect, false, 175626).isSupported) {
                // player is not checked for null here, so it must be set before this runs.
                controller.player.refreshPreview();
            }
        }
    }
}
