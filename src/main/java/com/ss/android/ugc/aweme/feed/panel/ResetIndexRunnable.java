/*
 * Runnable that moves the panel's pager back to page 0 through switchToItem. It sets currentIndex
 * to 0 and indexSet before switching, and does nothing while viewPager is null.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResetIndexRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final BaseListFragmentPanel panel;

    ResetIndexRunnable(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102443).isSupported && this.panel.viewPager != null) {
            this.panel.currentIndex = 0;
            this.panel.indexSet = true;
            this.panel.viewPager.switchToItem(0, false);
        }
    }
}
