/*
 * Rx Consumer that pushes the handler's current data to each IFeedViewHolder it receives. The
 * update runs under BaseListFragmentPanel's static PatchProxy entry.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.visionsearch.VisionSearchHandler;

import io.reactivex.functions.Consumer;

public final class VisionSearchConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final VisionSearchHandler visionSearch;

    VisionSearchConsumer(VisionSearchHandler visionSearchHandler) {
        this.visionSearch = visionSearchHandler;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 102430).isSupported) {
            VisionSearchHandler handler = this.visionSearch;
            // An item that is not an IFeedViewHolder throws ClassCastException here.
            IFeedViewHolder holder = (IFeedViewHolder) obj;
            if (!PatchProxy.proxy(new Object[]{handler, holder}, null, BaseListFragmentPanel.patchRedirect, true, 102551).isSupported) {
                // handler.data is read for each item, so every holder gets whatever the handler
                // holds at that moment.
                holder.updateVisionSearch(handler.data);
            }
        }
    }
}
