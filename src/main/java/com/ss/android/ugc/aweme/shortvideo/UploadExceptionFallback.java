/*
 * A Guava AsyncFunction that turns an IOException into a new future from videoCreationApi.create,
 * built only from the map stored at construction.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class UploadExceptionFallback implements AsyncFunction {
    public static ChangeQuickRedirect patchRedirect;
    private final LinkedHashMap pendingMap;

    UploadExceptionFallback(LinkedHashMap linkedHashMap) {
        this.pendingMap = linkedHashMap;
    }

    public final ListenableFuture apply(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 170883);
        if (proxyResult.isSupported) {
            return (ListenableFuture) proxyResult.result;
        }
        LinkedHashMap linkedHashMap = this.pendingMap;
        // The input must be an IOException or null; anything else throws ClassCastException here.
        // The exception itself goes only to the patch hook.
        IOException exception = (IOException) obj;
        // This static patch point on VideoUploader receives both the map and the exception.
        PatchProxyResult fallbackResult = PatchProxy.proxy(new Object[]{linkedHashMap, exception}, null, VideoUploader.patchRedirect, true, 170895);
        if (fallbackResult.isSupported) {
            return (ListenableFuture) fallbackResult.result;
        }
        // The first argument is always null, so only the stored map shapes the request.
        return AppContextHolder.videoCreationApi.create(null, linkedHashMap);
    }
}
