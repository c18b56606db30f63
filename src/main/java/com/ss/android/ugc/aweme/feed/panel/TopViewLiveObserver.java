/*
 * Receives TopViewLiveInfo from an RxJava stream and binds each successful result to the feed
 * adapter captured at construction.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.FeedAdapter;
import com.ss.android.ugc.aweme.feed.model.TopViewLiveInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TopViewLiveObserver implements Observer<TopViewLiveInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedAdapter feedAdapter;
    final FeedActionPanel panel;

    /**
     * Completion, errors and subscription are ignored, and the Disposable is not kept.
     */
    public final void onComplete() {
    }

    public final void onError(Throwable th) {
    }

    public final void onSubscribe(Disposable disposable) {
    }

    TopViewLiveObserver(FeedActionPanel feedActionPanel, FeedAdapter adapter) {
        this.panel = feedActionPanel;
        this.feedAdapter = adapter;
    }

    public final void onNext(TopViewLiveInfo topViewLiveInfo) {
        // Only non-null info with status code 0 is bound; any other code is dropped without a
        // callback.
        if (!PatchProxy.proxy(new Object[]{topViewLiveInfo}, this, changeQuickRedirect, false, 102028).isSupported && topViewLiveInfo != null
                && topViewLiveInfo.getStatusCode() == 0) {
            this.feedAdapter.bindTopViewLive(topViewLiveInfo);
        }
    }
}
