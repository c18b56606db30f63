/*
 * Rx Consumer that passes each emitted kotlin Pair to FeedActionPanel.handlePair, along with the
 * aweme, view holder and index fixed at construction.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class PanelPairConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final Aweme aweme;

    private final IFeedViewHolder holder;

    private final int index;

    private final FeedActionPanel panel;

    PanelPairConsumer(FeedActionPanel feedActionPanel, Aweme aweme, IFeedViewHolder iFeedViewHolder, int index) {
        this.panel = feedActionPanel;
        this.aweme = aweme;
        this.holder = iFeedViewHolder;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 102011).isSupported) {
            // The Pair's type arguments are not checked here, so handlePair receives the raw Pair.
            this.panel.handlePair(this.aweme, this.holder, this.index, (Pair) obj);
        }
    }
}
