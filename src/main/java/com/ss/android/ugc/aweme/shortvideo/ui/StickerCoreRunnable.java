/*
 * Runnable that calls updateSticker on the StickerCore it was built with;
 * StickerCoreMainThreadRunner posts it to the main handler when an update starts off the main
 * thread.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore;

public final class StickerCoreRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final StickerCore stickerCore;

    StickerCoreRunnable(StickerCore stickerCore) {
        this.stickerCore = stickerCore;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181612).isSupported) {
            // Each run triggers one update of the same core.
            this.stickerCore.updateSticker();
        }
    }
}
