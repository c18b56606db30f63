/*
 * Delivers one prepared cover bitmap to its callback when run. ThumbnailCallable posts it to the
 * main handler, so the callback runs there and not on the background thread that built the bitmap.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverPostRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    private final CoverGenerator.CoverCallback callback;
    private final int coverIndex;
    private final Bitmap bitmap;

    CoverPostRunnable(CoverGenerator.CoverCallback callback, int coverIndex, Bitmap bitmap) {
        this.callback = callback;
        this.coverIndex = coverIndex;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171674).isSupported) {
            return;
        }
        // This static patch hook belongs to EffectVideoCoverGeneratorImpl. The bitmap may be null
        // when no thumbnail data existed, and it is passed on as is.
        if (PatchProxy.proxy(new Object[]{callback, Integer.valueOf(coverIndex), bitmap}, null, EffectVideoCoverGeneratorImpl.changeRedirect, true, 171678).isSupported) {
            return;
        }
        callback.onCover(coverIndex, bitmap);
    }
}
