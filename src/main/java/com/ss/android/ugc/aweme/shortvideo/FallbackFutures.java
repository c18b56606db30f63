package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.a.p;
import com.google.common.util.concurrent.d;
import com.google.common.util.concurrent.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.errors.server.ApiError;

public final class FallbackFutures {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * FallbackFuture is a raw type, so this return is an unchecked conversion to d<ApiError, V>. A
     * patch claiming this call returns its own object instead.
     */
    public static <V> d<ApiError, V> fallbackFuture(p<m<V>> fallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fallback}, null, patchRedirect, true, 170258);
        if (result.isSupported) {
            return (d) result.result;
        }
        return new FallbackFuture(fallback);
    }
}
