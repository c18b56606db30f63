/*
 * ActivityResultCallback that carries an aweme, an event type and label, a FeedDataHelper and an
 * index from the moment an activity is launched until its result comes back. An OK result hands
 * all five to FeedActionPanel.handleResult. A cancelled result only consults PatchProxy and
 * otherwise does nothing.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;
import com.ss.android.ugc.aweme.feed.event.FeedDataHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PanelResultCallback implements ActivityResultCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final Aweme aweme;

    private final String eventType;

    private final FeedActionPanel panel;

    private final String eventLabel;

    private final FeedDataHelper dataHelper;

    private final int index;

    PanelResultCallback(FeedActionPanel feedActionPanel, Aweme aweme, String eventType, String eventLabel, FeedDataHelper feedDataHelper, int index) {
        this.panel = feedActionPanel;
        this.aweme = aweme;
        this.eventType = eventType;
        this.eventLabel = eventLabel;
        this.dataHelper = feedDataHelper;
        this.index = index;
    }

    public final void onResultOK() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102007).isSupported) {
            this.panel.handleResult(this.aweme, this.eventType, this.eventLabel, this.dataHelper, this.index);
        }
    }

    public final void onResultCancelled(Bundle bundle) {
        // Cancellation is ignored, and the bundle goes only to PatchProxy.
        PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 102006);
    }
}
