/*
 * Bolts continuation that writes the previous task's CaptureResult bitmap to stickerPath as a PNG
 * at quality 100. It returns a StickerInfo holding the path, the sticker's child index and the
 * view's hashCode, or null when writing fails. The bitmap is recycled in both cases, so the
 * CaptureResult's bitmap cannot be used after this step.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import android.graphics.Bitmap.CompressFormat;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.utils.BitmapDecoder;

import java.io.File;

public final class StickerSaveContinuation implements Continuation {
    public static ChangeQuickRedirect patchRedirect;
    private final String $stickerPath;
    private final View $stickerView;

    StickerSaveContinuation(String stickerPath, View stickerView) {
        this.$stickerPath = stickerPath;
        this.$stickerView = stickerView;
    }

    public final Object then(Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 91123);
        if (proxy.isSupported) {
            return proxy.result;
        }
        String stickerPath = this.$stickerPath;
        View stickerView = this.$stickerView;
        StickerInfo info = null;
        // A static redirect keyed to StickerPathProvider's patch field can return its own
        // StickerInfo, skipping the write and the recycle.
        PatchProxyResult providerProxy = PatchProxy.proxy(new Object[]{stickerPath, stickerView, task}, null, StickerPathProvider.patchRedirect, true, 91133);
        if (providerProxy.isSupported) {
            return (StickerInfo) providerProxy.result;
        }
        // Expects the previous task to have completed with a CaptureResult; its result is read
        // three times here.
        if (BitmapDecoder.compressToFile(((CaptureResult) task.getResult()).bitmap, new File(stickerPath), 100, CompressFormat.PNG)) {
            info = new StickerInfo(stickerPath, ((CaptureResult) task.getResult()).childIndex.intValue(), stickerView.hashCode());
        }
        // Runs after the compress call whatever it returned, so the pixels are freed before the
        // StickerInfo or null is returned.
        BitmapDecoder.recycleBitmap(((CaptureResult) task.getResult()).bitmap);
        return info;
    }
}
