/*
 * Runnable that calls FeedActionPanel.refreshPanel when run, so the refresh happens whenever the
 * holder runs the task.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelUpdateTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    private final FeedActionPanel panel;

    PanelUpdateTask(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102010).isSupported) {
            this.panel.refreshPanel();
        }
    }
}
