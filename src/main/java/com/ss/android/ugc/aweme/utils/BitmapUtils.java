/*
 * Bitmap helpers that recycle a bitmap only once and compress a bitmap into a file, reporting
 * failure as false instead of throwing. Each method lets PatchProxy take the call first.
 */
package com.ss.android.ugc.aweme.utils;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Accepts null. It swallows any Throwable from close, so cleanup in a finally block cannot
     * replace the caller's result.
     */
    private static void closeQuietly(OutputStream outputStream) {
        if (PatchProxy.proxy(new Object[]{outputStream}, null, changeQuickRedirect, true, 198633).isSupported || outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (Throwable unused) {
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 198631).isSupported) {
            return;
        }
        // Null or already recycled bitmaps are skipped, so a second call does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * i is the compression quality passed to Bitmap.compress. The method returns false for a
     * recycled bitmap or on any Exception, which covers a null bitmap or file and a file that
     * cannot be opened.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int i, Bitmap.CompressFormat compressFormat) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{bitmap, file, Integer.valueOf(i), compressFormat}, null, changeQuickRedirect, true, 198635);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            if (bitmap.isRecycled()) {
                return false;
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(compressFormat, i, bufferedOutputStream);
            bufferedOutputStream.flush();
            return true;
        } catch (Exception unused) {
            return false;
        } finally {
            // Runs on every path, including the early returns. closeQuietly accepts the null
            // stream left when the bitmap was recycled or the file failed to open.
            closeQuietly(bufferedOutputStream);
        }
    }
}
