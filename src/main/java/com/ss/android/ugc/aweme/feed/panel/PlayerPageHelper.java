package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Redraws the feed pager's background when a page is selected, so that no black frame of the page
 * left stays behind a full-screen video; after delayMs, or at once for 0.
 */
public class PlayerPageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    long delayMs;

    void refresh(View view) {
        view.invalidate();
    }

    static final class RefreshRunnable implements Runnable {
        private final PlayerPageHelper helper;
        private final View view;

        RefreshRunnable(PlayerPageHelper helper, View view) {
            this.helper = helper;
            this.view = view;
        }

        @Override
        public void run() {
            this.helper.refresh(this.view);
        }
    }
}
