/*
 * Captures one sticker view as a bitmap when call runs. It replaces a zero width or height with
 * the configured default video size. It then asks the StickerPathProvider to capture stickerView
 * inside parentView, using a StickerBitmapFunction that carries that size and offset. The bitmap
 * is paired with the sticker's child index in parentView inside a CaptureResult, whose bitmap and
 * childIndex StickerSaveContinuation later reads.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment;

import java.util.concurrent.Callable;

public final class StickerCaptureCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final int height;
    private final int left;
    private final View parentView;
    private final View stickerView;
    private final int top;
    private final int width;
    private final StickerPathProvider pathProvider;

    StickerCaptureCallable(StickerPathProvider stickerPathProvider, int width, int height, View parentView, View stickerView, int left, int top) {
        this.pathProvider = stickerPathProvider;
        this.width = width;
        this.height = height;
        this.parentView = parentView;
        this.stickerView = stickerView;
        this.left = left;
        this.top = top;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 91122);
        if (proxy.isSupported) {
            return proxy.result;
        }
        StickerPathProvider stickerPathProvider = this.pathProvider;
        int width = this.width;
        int height = this.height;
        View parentView = this.parentView;
        View stickerView = this.stickerView;
        int left = this.left;
        int top = this.top;
        // The provider's redirect may return a complete CaptureResult and skip the capture.
        PatchProxyResult providerProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height), parentView, stickerView, Integer.valueOf(left), Integer.valueOf(top)}, stickerPathProvider, StickerPathProvider.patchRedirect, false, 91126);
        if (providerProxy.isSupported) {
            return (CaptureResult) providerProxy.result;
        }
        // A zero size falls back to the configured default
        if (width == 0) {
            // Each dimension falls back on its own: width 0 with height 1280 takes the default
            // width and keeps 1280.
            width = StickerEnvironment.getStickerConfig().getDefaultVideoWidth();
        }
        if (height == 0) {
            height = StickerEnvironment.getStickerConfig().getDefaultVideoHeight();
        }
        // parentView must be a ViewGroup. indexOfChild gives -1 when stickerView is not its direct
        // child, and that -1 is stored as the index.
        return new CaptureResult(stickerPathProvider.captureStickerBitmap((ViewGroup) parentView, stickerView, new StickerBitmapFunction(width, height, left, top)), Integer.valueOf(((ViewGroup) parentView).indexOfChild(stickerView)));
    }
}
