/*
 * Keeps the cover and bottom views aligned with the load-more layout by applying its offset as
 * their vertical translation.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.widget.LoadMoreFrameLayout;

public final class LoadMoreTranslationListener implements LoadMoreFrameLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    LoadMoreTranslationListener(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final void onOffsetChanged(int offset) {
        if (!PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, 102037).isSupported) {
            View coverView = this.panel.getCoverView(true);
            if (coverView != null) {
                coverView.setTranslationY((float) offset);
            }
            if (this.panel.bottomView != null) {
                this.panel.bottomView.setTranslationY((float) offset);
            }
            this.panel.showFollowGuide();
        }
    }
}
