/*
 * Handles a status-changed flag and an aweme. True reports the aweme's id to onAwemeStatusChanged;
 * false updates the current page in place when it shows the same aweme.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.utils.FeedHolderUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelInvokeFunction implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelInvokeFunction(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final Object invoke(Object booleanArg, Object awemeArg) {
        Boolean statusChanged = (Boolean) booleanArg;
        Aweme aweme = (Aweme) awemeArg;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statusChanged, aweme}, this, changeQuickRedirect, false, 102017);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        if (statusChanged) {
            this.panel.onAwemeStatusChanged(aweme.getAid());
        } else {
            IFeedViewHolder currentHolder = this.panel.getCurrentHolder();
            // hasAweme is checked before getLatestAweme is read. Ids are compared with
            // TextUtils.equals, which treats two nulls as equal.
            if (FeedHolderUtils.hasAweme(currentHolder) && TextUtils.equals(aweme.getAid(), currentHolder.getLatestAweme().getAid())) {
                this.panel.refreshCurrentItem();
                // The holder is rebound to the new aweme at the pager's current index after the
                // refresh. Then the next holder's aweme, if any, is preloaded.
                currentHolder.bindAwemeAt(aweme, this.panel.pager.getCurrentItem());
                IFeedViewHolder nextHolder = currentHolder.getNextHolder();
                if (nextHolder != null) {
                    this.panel.preloadAweme(nextHolder.getAweme());
                }
            }
        }
        return null;
    }
}
