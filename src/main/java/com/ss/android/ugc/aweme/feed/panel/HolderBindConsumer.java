/*
 * Rx Consumer that binds the stored extras map and the value of the stored FeedBindParams to each
 * IFeedViewHolder it receives. The binding step runs under BaseListFragmentPanel's static
 * PatchProxy entry.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.event.FeedBindParams;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class HolderBindConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final Map extras;
    private final FeedBindParams feedParams;

    HolderBindConsumer(Map map, FeedBindParams feedBindParams) {
        this.extras = map;
        this.feedParams = feedBindParams;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 102426).isSupported) {
            Map map = this.extras;
            FeedBindParams params = this.feedParams;
            // An item that is not an IFeedViewHolder throws ClassCastException here.
            IFeedViewHolder holder = (IFeedViewHolder) obj;
            if (!PatchProxy.proxy(new Object[]{map, params, holder}, null, BaseListFragmentPanel.patchRedirect, true, 102540).isSupported) {
                // params.value is read each time accept runs, not at construction.
                holder.bindExtras(map, params.value);
            }
        }
    }
}
