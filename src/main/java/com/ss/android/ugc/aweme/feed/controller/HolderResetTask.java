/*
 * Runnable bound to one IFeedViewHolder that, when run, resets the FeedAdapter returned by
 * getFeedStatus. Its own patch point is checked first, then a static one on FeedPatchHolder; a
 * supported patch at either skips the reset.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;

public final class HolderResetTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final IFeedViewHolder arg$1;

    HolderResetTask(IFeedViewHolder iFeedViewHolder) {
        this.arg$1 = iFeedViewHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100486).isSupported) {
            return;
        }
        IFeedViewHolder holder = this.arg$1;
        // patch point of the static holder callback
        if (!PatchProxy.proxy(new Object[]{holder}, null, FeedPatchHolder.patchRedirect, true, 100600).isSupported) {
            // getFeedStatus must return a non-null FeedAdapter here, or run throws
            // NullPointerException.
            holder.getFeedStatus().reset();
        }
    }
}
