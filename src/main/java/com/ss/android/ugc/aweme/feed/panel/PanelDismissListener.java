/*
 * When the popup closes, clears the panel's guideReady flag and passes that false value to the
 * overlay controller, so onPageScrolled stops re-showing the follow guide on non-feed tabs.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelDismissListener(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102023).isSupported) {
            this.panel.guideReady = false;
            this.panel.overlayController.setGuideShowing(this.panel.guideReady);
        }
    }
}
