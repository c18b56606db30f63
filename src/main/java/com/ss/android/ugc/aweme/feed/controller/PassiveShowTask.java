/*
 * Runnable bound to one IFeedViewHolder that, when run, logs an ad show on the holder's
 * AdFeedHolder with 0 and the label passive_show. A supported patch at its own id, or at the
 * static FeedPatchHolder id, replaces the logging.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;

public final class PassiveShowTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final IFeedViewHolder arg$1;

    PassiveShowTask(IFeedViewHolder iFeedViewHolder) {
        this.arg$1 = iFeedViewHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100478).isSupported) {
            return;
        }
        IFeedViewHolder holder = this.arg$1;
        // patch point of the static holder callback
        if (!PatchProxy.proxy(new Object[]{holder}, null, FeedPatchHolder.patchRedirect, true, 100521).isSupported) {
            // Unlike FirstShowTask, this logs a show event rather than a show duration, and it
            // also needs a non-null AdFeedHolder.
            holder.getAdHolder().logShow(0, "passive_show");
        }
    }
}
