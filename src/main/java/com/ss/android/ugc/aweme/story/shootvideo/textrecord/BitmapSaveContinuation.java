/*
 * Saves a Bitmap produced by an earlier bolts Task as a PNG file at the captured path, as a
 * Continuation. then returns true only when the task did not fault, its result is non-null and the
 * write succeeded. Otherwise it returns false, unless a redirect answers first.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.BitmapUtils;

import java.io.File;

public final class BitmapSaveContinuation implements Continuation {

    private final String filePath;

    BitmapSaveContinuation(String filePath) {
        this.filePath = filePath;
    }

    public final Object then(Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false,
                190916);
        if (proxy.isSupported) {
            return proxy.result;
        }
        PatchProxyResult ownerProxy = PatchProxy.proxy(new Object[]{filePath, task}, null,
                TextBackgroundExporter.patchRedirect, true, 190922);
        if (ownerProxy.isSupported) {
            return (Boolean) ownerProxy.result;
        }
        // getResult is read only after isFaulted is false, and a null result skips saving
        // entirely.
        if (!task.isFaulted() && task.getResult() != null) {
            // Quality 100 is passed, though Android ignores the quality value for lossless PNG
            // output.
            boolean saved = BitmapUtils.saveBitmap((Bitmap) task.getResult(), new File(filePath), 100,
                    CompressFormat.PNG);
            // The bitmap is recycled whether or not the write succeeded, so nothing after this
            // continuation may draw from it.
            BitmapUtils.recycleBitmap((Bitmap) task.getResult());
            return saved;
        }
        return Boolean.FALSE;
    }

    public static ChangeQuickRedirect patchRedirect;
}
