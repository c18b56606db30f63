package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;

public final class FallbackFutures {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * FallbackFuture is a raw type, so this return is an unchecked conversion to AsyncFunction<ApiServerException, V>. A
     * patch claiming this call returns its own object instead.
     */
    public static <V> AsyncFunction<ApiServerException, V> fallbackFuture(Supplier<ListenableFuture<V>> fallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fallback}, null, patchRedirect, true, 170258);
        if (result.isSupported) {
            return (AsyncFunction) result.result;
        }
        return new FallbackFuture(fallback);
    }
}
