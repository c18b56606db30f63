/*
 * Callable that defers FeedActionPanel.fetchAdapterResult for the aweme and adapter fixed at
 * construction until call() runs.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.adapter.FeedAdapter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

public final class FeedAdapterCall implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final Aweme aweme;

    private final FeedAdapter adapter;

    FeedAdapterCall(Aweme aweme, FeedAdapter feedAdapter) {
        this.aweme = aweme;
        this.adapter = feedAdapter;
    }

    @Override
    public final Object call() throws Exception {
        // A supported PatchProxy result is returned in place of the adapter result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102009);
        if (result.isSupported) {
            return result.result;
        }
        return FeedActionPanel.fetchAdapterResult(this.aweme, this.adapter);
    }
}
