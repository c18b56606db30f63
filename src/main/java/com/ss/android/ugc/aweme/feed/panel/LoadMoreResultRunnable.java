/*
 * Runnable that, after more feed data loads, moves the panel's pager one page past position. It
 * moves only when a next page exists, the pager is present, and the aweme neither blocks
 * auto-scroll nor is a live splash aweme. It sets currentIndex and indexSet before scrolling, so
 * they already hold the new page when the pager moves.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.commercialize.splash.livesplash.LiveSplashUtil;
import com.ss.android.ugc.aweme.commercialize.utils.CommercialUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.log.AppLog2;

public final class LoadMoreResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final Aweme aweme;

    final BaseListFragmentPanel panel;

    final int position;

    LoadMoreResultRunnable(BaseListFragmentPanel baseListFragmentPanel, int position, Aweme aweme) {
        this.panel = baseListFragmentPanel;
        this.position = position;
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        // Example: with 10 items, position 8 moves to page 9, but position 9 does nothing because
        // 9 is not below 10 - 1.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102442).isSupported && this.position < this.panel.feedAdapter.getCount() - 1 && this.panel.viewPager != null && !CommercialUtils.shouldBlockAutoScroll(this.aweme) && !LiveSplashUtil.isLiveSplashAweme(this.aweme)) {
            BaseListFragmentPanel baseListFragmentPanel = this.panel;
            baseListFragmentPanel.currentIndex = this.position + 1;
            baseListFragmentPanel.indexSet = true;
            AppLog2.log(Log.DEBUG, "BaseListFragmentPanel", "onLoadMoreResult, set mCurIndex to " + baseListFragmentPanel.currentIndex);
            baseListFragmentPanel.viewPager.setCurrentItemWithDefaultVelocity(baseListFragmentPanel.currentIndex);
        }
    }
}
