/*
 * Writes a cover bitmap to a file path as a background Callable. call() first checks its own patch
 * slot, then a static patch point on VideoCoverLoader. Only when neither handles the call does it
 * compress the bitmap into the file with quality 60 in PNG format. The unpatched path always
 * returns null, so the result carries no success signal for callers.
 */
package com.ss.android.ugc.aweme.shortvideo.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.utils.BitmapDecoder;

import java.io.File;
import java.util.concurrent.Callable;

public final class CoverBitmapSaver implements Callable {

    public static ChangeQuickRedirect redirectSlot;
    private final String path;
    private final Bitmap bitmap;

    public CoverBitmapSaver(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                178132);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        String path = this.path;
        Bitmap bitmap = this.bitmap;
        ChangeQuickRedirect presenterRedirect = VideoCoverLoader.redirectSlot;
        // Static patch point on VideoCoverLoader. If a patch handles it, the patched result is
        // returned and nothing is written.
        PatchProxyResult saveResult = PatchProxy.proxy(new Object[]{path, bitmap}, null, presenterRedirect,
                true, 178135);
        if (saveResult.isSupported) {
            return saveResult.result;
        }
        // An empty or null path, or a null bitmap, skips the write without any signal and still
        // returns null.
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            BitmapDecoder.compressToFile(bitmap, new File(path), 60, Bitmap.CompressFormat.PNG);
        }
        return null;
    }
}
