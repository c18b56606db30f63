/*
 * Runnable that calls BaseListFragmentPanel.restorePanel when run, so the restore happens whenever
 * the holder runs the task.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PanelRestoreTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    private final BaseListFragmentPanel panel;

    PanelRestoreTask(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102429).isSupported) {
            this.panel.restorePanel();
        }
    }
}
