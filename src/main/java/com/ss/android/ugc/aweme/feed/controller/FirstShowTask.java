/*
 * Runnable bound to one IFeedViewHolder that, when run, logs the holder's ad show duration as 0.
 * It checks its own patch point first, then a static one on FeedPatchHolder; a supported patch at
 * either replaces the logging.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;

public final class FirstShowTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final IFeedViewHolder arg$1;

    FirstShowTask(IFeedViewHolder iFeedViewHolder) {
        this.arg$1 = iFeedViewHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100479).isSupported) {
            return;
        }
        IFeedViewHolder holder = this.arg$1;
        // patch point of the static holder callback
        if (!PatchProxy.proxy(new Object[]{holder}, null, FeedPatchHolder.patchRedirect, true, 100569).isSupported) {
            // getAdHolder must return a holder here, or run throws NullPointerException.
            holder.getAdHolder().logShowDuration(0L);
        }
    }
}
