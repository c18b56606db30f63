/*
 * Starts asynchronous cover extraction: after checking the input it submits a CoverFrameTask to
 * the thread pool and returns at once.
 */
package com.ss.android.ugc.aweme.shortvideo.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.br.util.ThreadUtils;
import com.ss.android.ugc.aweme.services.effect.IEffectService.OnVideoCoverCallback;

public final class VideoCoverLoader {
    /**
     * CoverBitmapSaver, CoverCallbackRunnable and CoverFrameTask also read this as their static
     * patch point.
     */
    public static ChangeQuickRedirect redirectSlot;

    public static void loadCover(String path, int timeMs, OnVideoCoverCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[]{path, timeMs, callback},
                null, changeQuickRedirect, true, 178150).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int frameTime = timeMs;
        // Negative times are clamped, so -500 becomes 0.
        if (timeMs < 0) {
            frameTime = 0;
        }
        ThreadUtils.runOnPool(new CoverFrameTask(path, frameTime, callback));
    }
}
