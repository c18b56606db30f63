/*
 * Re-runs the panel's layout adjustment when the observed view's bounds actually change.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelLayoutChangeListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelLayoutChangeListener(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // All four edges are compared. A layout pass that keeps the same bounds is ignored, while
        // bottom going from 1920 to 1800 triggers adjustLayout.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, changeQuickRedirect, false, 102038).isSupported && (left != oldLeft || top != oldTop || bottom != oldBottom || right != oldRight)) {
            this.panel.adjustLayout();
        }
    }
}
