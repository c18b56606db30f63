/*
 * Extracts one video frame at a given millisecond offset and hands it back as a Bitmap.
 * VideoCoverLoader submits it to the thread pool. It asks FFMpegManager for a CoverInfo, wraps the
 * returned pixel data in an ARGB_8888 bitmap, and posts a CoverResultRunnable through
 * ThreadUtils.runOnMainThread so the callback runs on the main thread.
 */
package com.ss.android.ugc.aweme.shortvideo.presenter;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.medialib.model.CoverInfo;
import com.ss.android.ugc.aweme.br.util.ThreadUtils;
import com.ss.android.ugc.aweme.services.effect.IEffectService.OnVideoCoverCallback;

public final class CoverFrameTask implements Runnable {
    public static ChangeQuickRedirect redirectSlot;
    private final String path;
    private final int timeMs;
    private final OnVideoCoverCallback callback;

    CoverFrameTask(String path, int timeMs,
                   OnVideoCoverCallback callback) {
        this.path = path;
        this.timeMs = timeMs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178147).isSupported) {
            return;
        }
        String path = this.path;
        int timeMs = this.timeMs;
        OnVideoCoverCallback callback = this.callback;
        ChangeQuickRedirect loaderRedirect = VideoCoverLoader.redirectSlot;
        // When the static loader patch point handles the call, no frame is fetched and nothing is
        // posted.
        if (!PatchProxy.proxy(new Object[]{path, timeMs, callback}, null, loaderRedirect, true, 178149).isSupported) {
            FFMpegManager manager = FFMpegManager.a();
            ChangeQuickRedirect managerRedirect = FFMpegManager.a;
            // The manager's patch point gets the same arguments as the direct call below, so a
            // patch can supply the CoverInfo instead.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, 256, 256, timeMs}, manager,
                    managerRedirect, false, 41845);
            CoverInfo coverInfo;
            if (proxyResult.isSupported) {
                coverInfo = (CoverInfo) proxyResult.result;
            } else {
                // The request asks for 256 by 256, but the bitmap below takes its width and height
                // from what CoverInfo reports, not from these numbers.
                coverInfo = manager.b.getFrameCover(path, 256, 256, timeMs, 1);
            }
            if (coverInfo != null && coverInfo.getData() != null) {
                ThreadUtils.runOnMainThread(new CoverResultRunnable(callback,
                        Bitmap.createBitmap(coverInfo.getData(), coverInfo.getWidth(), coverInfo.getHeight(),
                        Bitmap.Config.ARGB_8888)));
            }
        }
    }
}
