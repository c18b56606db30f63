/*
 * Runnable bound to one panel and aweme. When run while the activity exists and is not finishing,
 * it starts a ShareSyncParams builder with the tab name as title and getmImprId as subtitle.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.ShareSyncParams;

public final class PanelShareRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Aweme aweme;
    final FeedActionPanel panel;

    PanelShareRunnable(FeedActionPanel panel, Aweme aweme) {
        this.panel = panel;
        this.aweme = aweme;
    }

    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102019).isSupported && this.panel.activity != null && !this.panel.activity.isFinishing()) {
            new ShareSyncParams.Builder().withTitle(this.panel.feedParams.getTabName()).withSubtitle(this.panel.feedParams.getmImprId());
        }
    }
}
