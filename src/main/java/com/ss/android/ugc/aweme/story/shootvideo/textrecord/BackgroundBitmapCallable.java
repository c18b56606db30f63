/*
 * Renders the text record background view into a Bitmap, as a Callable that can run off the
 * calling thread. call first checks its own redirect and then the TextBackgroundExporter method it
 * stands in for. Otherwise it passes the exporter's record view background to
 * StickerSaver.renderStickers at the configured video size and returns that bitmap.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.sticker.story.StickerSaver;

import java.util.concurrent.Callable;

public final class BackgroundBitmapCallable implements Callable {

    private final TextBackgroundExporter layout;

    BackgroundBitmapCallable(TextBackgroundExporter layout) {
        this.layout = layout;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                190915);
        if (proxy.isSupported) {
            return proxy.result;
        }
        PatchProxyResult ownerProxy = PatchProxy.proxy(new Object[0], layout, TextBackgroundExporter.patchRedirect,
                false, 190930);
        if (ownerProxy.isSupported) {
            return (Bitmap) ownerProxy.result;
        }
        // Width and height come from the global video config, so the rendered background matches
        // the video frame size rather than the on-screen view size.
        int videoWidth = AppContextHolder.videoConfig.getVideoWidth();
        int videoHeight = AppContextHolder.videoConfig.getVideoHeight();
        return StickerSaver.renderStickers(layout.recordView.getBgView(), videoWidth, videoHeight);
    }

    public static ChangeQuickRedirect patchRedirect;
}
