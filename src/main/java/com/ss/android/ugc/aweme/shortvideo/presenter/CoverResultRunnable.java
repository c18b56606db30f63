/*
 * Main-thread step that reports an extracted cover to its callback: success with the bitmap when
 * there is one, otherwise failure with code -1. A null callback is ignored. CoverFrameTask posts
 * it after building the bitmap.
 */
package com.ss.android.ugc.aweme.shortvideo.presenter;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.effect.IEffectService.OnVideoCoverCallback;

public final class CoverResultRunnable implements Runnable {
    public static ChangeQuickRedirect redirectSlot;
    /**
     * The fields are package-visible rather than private, so other code in this package can read
     * them.
     */
    final OnVideoCoverCallback callback;
    final Bitmap bitmap;

    CoverResultRunnable(OnVideoCoverCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178148).isSupported) {
            return;
        }
        OnVideoCoverCallback callback = this.callback;
        if (callback != null) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                callback.onGetVideoCoverSuccess(bitmap);
                return;
            }
            callback.onGetVideoCoverFailed(-1);
        }
    }
}
