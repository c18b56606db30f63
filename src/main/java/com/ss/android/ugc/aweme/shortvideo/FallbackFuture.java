package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.a.p;
import com.google.common.util.concurrent.d;
import com.google.common.util.concurrent.i;
import com.google.common.util.concurrent.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.errors.server.ApiError;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * Implements d as a raw type, so a(Object) casts its argument to ApiError; any other argument type
 * throws ClassCastException.
 */
public final class FallbackFuture implements d {
    public static ChangeQuickRedirect patchRedirect;
    private final p fallback;

    public final m a(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 170251);
        Object value;
        if (result.isSupported) {
            value = result.result;
        } else {
            p fallback = this.fallback;
            ApiError error = (ApiError) obj;
            // Patch hooks of the static helpers in FallbackFutures
            PatchProxyResult fallbackResult = PatchProxy.proxy(new Object[]{fallback, error}, null, FallbackFutures.patchRedirect, true, 170256);
            if (!fallbackResult.isSupported) {
                // Only errors the shared errorPolicy calls recoverable reach the fallback, wrapped
                // together with the error in DeferredFallbackFuture; all others go to i.a
                // unchanged.
                if (AppContextHolder.errorPolicy.isRecoverable(error)) {
                    // This hook is checked only after isRecoverable, so a patch here cannot change
                    // which errors get the fallback.
                    PatchProxyResult deferredResult = PatchProxy.proxy(new Object[]{error, fallback}, null, FallbackFutures.patchRedirect, true, 170257);
                    if (deferredResult.isSupported) {
                        return (m) deferredResult.result;
                    }
                    return (m) new DeferredFallbackFuture(error, fallback);
                }
                return i.a(error);
            }
            value = fallbackResult.result;
        }
        return (m) value;
    }

    FallbackFuture(p fallback) {
        this.fallback = fallback;
    }
}
