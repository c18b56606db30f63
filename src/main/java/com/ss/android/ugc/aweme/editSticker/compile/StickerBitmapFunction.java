/*
 * Function object that turns a ViewGroup into a Bitmap of the stored width and height at the
 * stored left and top offsets, by calling StickerBitmapRenderer.render. StickerCaptureCallable
 * builds it with sizes already defaulted and passes it to captureStickerBitmap.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.utils.StickerBitmapRenderer;

import kotlin.jvm.functions.Function1;

public final class StickerBitmapFunction implements Function1 {
    public static ChangeQuickRedirect patchRedirect;
    private final int $height;
    private final int $left;
    private final int $top;
    private final int $width;

    StickerBitmapFunction(int width, int height, int left, int top) {
        this.$width = width;
        this.$height = height;
        this.$left = left;
        this.$top = top;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 91124);
        if (proxy.isSupported) {
            return proxy.result;
        }
        int width = this.$width;
        int height = this.$height;
        int left = this.$left;
        int top = this.$top;
        // The argument must be a ViewGroup; anything else fails the cast.
        ViewGroup group = (ViewGroup) obj;
        // A second redirect, keyed to StickerPathProvider's patch field and marked static, can
        // supply the Bitmap and skip rendering.
        PatchProxyResult providerProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(left), Integer.valueOf(top), group}, null, StickerPathProvider.patchRedirect, true, 91130);
        if (providerProxy.isSupported) {
            return (Bitmap) providerProxy.result;
        }
        return StickerBitmapRenderer.render(group, width, height, left, top);
    }
}
