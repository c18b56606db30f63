package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The fallback taken after a recoverable server error: it forwards to the future the fallback
 * supplies, asked for once, and fails with the original error when the fallback supplies none.
 */
final class DeferredFallbackFuture<V> extends ForwardingListenableFuture<V> {
    private final Throwable error;
    private final Supplier<ListenableFuture<V>> fallback;
    private ListenableFuture<V> delegate;

    DeferredFallbackFuture(Throwable error, Supplier<ListenableFuture<V>> fallback) {
        this.error = error;
        this.fallback = fallback;
    }

    @Override
    protected synchronized ListenableFuture<V> delegate() {
        if (delegate == null) {
            ListenableFuture<V> future = fallback.get();
            delegate = future != null ? future : Futures.immediateFailedFuture(error);
        }
        return delegate;
    }
}
