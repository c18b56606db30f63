/*
 * Delivers a cover bitmap to an OnVideoCoverCallback when run. run() checks its own patch slot,
 * then a static patch point on VideoCoverLoader. Otherwise it reports success with the bitmap, or
 * failure with code -1 when the bitmap is null.
 */
package com.ss.android.ugc.aweme.shortvideo.presenter;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.effect.IEffectService;

public final class CoverCallbackRunnable implements Runnable {

    public static ChangeQuickRedirect redirectSlot;
    private final IEffectService.OnVideoCoverCallback callback;
    private final Bitmap bitmap;

    /**
     * The constructor is package-private, so instances can only be created inside this package.
     */
    CoverCallbackRunnable(IEffectService.OnVideoCoverCallback callback,
            Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178133).isSupported) {
            return;
        }
        IEffectService.OnVideoCoverCallback callback = this.callback;
        Bitmap bitmap = this.bitmap;
        ChangeQuickRedirect presenterRedirect = VideoCoverLoader.redirectSlot;
        // Static patch point on VideoCoverLoader. A null callback makes the step do nothing at
        // all.
        if (!PatchProxy.proxy(new Object[]{callback, bitmap}, null, presenterRedirect, true, 178134).isSupported
                && callback != null) {
            // Success returns early, so exactly one of the two callback methods fires per run.
            if (bitmap != null) {
                callback.onGetVideoCoverSuccess(bitmap);
                return;
            }
            callback.onGetVideoCoverFailed(-1);
        }
    }
}
