/*
 * Gives the landscape feed helper the panel's source tag, current holder and current aweme. Each
 * getter hands the request straight to FeedActionPanel after the usual PatchProxy check.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.landscape.LandscapeFeedHelper;

public final class PanelLandscapeCallback implements LandscapeFeedHelper.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the panel is stored. Each getter reads live panel state on every call, so results track
     * page changes.
     */
    final FeedActionPanel panel;

    PanelLandscapeCallback(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final String getSourceTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102040);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.panel.getSourceTag();
    }

    @Override
    public final IFeedViewHolder getCurrentHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102041);
        if (result.isSupported) {
            return (IFeedViewHolder) result.result;
        }
        return this.panel.getCurrentHolder();
    }

    @Override
    public final Aweme getCurrentAweme() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102042);
        if (result.isSupported) {
            return (Aweme) result.result;
        }
        return this.panel.getCurrentAweme();
    }
}
