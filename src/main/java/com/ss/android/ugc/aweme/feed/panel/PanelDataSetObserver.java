/*
 * Whenever the observed data set changes, sets the panel's cached position, offset and index to -1
 * so values computed for the old content are not reused.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.database.DataSetObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelDataSetObserver extends DataSetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelDataSetObserver(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    public final void onChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102029).isSupported) {
            this.panel.cachedPosition = -1;
            this.panel.cachedOffset = -1;
            this.panel.cachedIndex = -1;
        }
    }
}
