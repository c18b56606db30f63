package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * Implements AsyncFunction as a raw type, so apply(Object) casts its argument to ApiServerException; any other argument type
 * throws ClassCastException.
 */
public final class FallbackFuture implements AsyncFunction {
    public static ChangeQuickRedirect patchRedirect;
    private final Supplier fallback;

    public final ListenableFuture apply(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 170251);
        Object value;
        if (result.isSupported) {
            value = result.result;
        } else {
            Supplier fallback = this.fallback;
            ApiServerException error = (ApiServerException) obj;
            // Patch hooks of the static helpers in FallbackFutures
            PatchProxyResult fallbackResult = PatchProxy.proxy(new Object[]{fallback, error}, null, FallbackFutures.patchRedirect, true, 170256);
            if (!fallbackResult.isSupported) {
                // Only errors the shared errorPolicy calls recoverable reach the fallback, wrapped
                // together with the error in DeferredFallbackFuture; all others fail
                // unchanged.
                if (AppContextHolder.errorPolicy.isRecoverable(error)) {
                    // This hook is checked only after isRecoverable, so a patch here cannot change
                    // which errors get the fallback.
                    PatchProxyResult deferredResult = PatchProxy.proxy(new Object[]{error, fallback}, null, FallbackFutures.patchRedirect, true, 170257);
                    if (deferredResult.isSupported) {
                        return (ListenableFuture) deferredResult.result;
                    }
                    return (ListenableFuture) new DeferredFallbackFuture(error, fallback);
                }
                return Futures.immediateFailedFuture(error);
            }
            value = fallbackResult.result;
        }
        return (ListenableFuture) value;
    }

    FallbackFuture(Supplier fallback) {
        this.fallback = fallback;
    }
}
