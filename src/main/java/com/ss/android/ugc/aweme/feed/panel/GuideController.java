package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A guide shown over the feed (guideView); it is dismissed once the page changes.
 */
public class GuideController {
    public static ChangeQuickRedirect changeQuickRedirect;
    View guideView;

    GuideController(View guideView) {
        this.guideView = guideView;
    }

    void dismiss() {
        this.guideView.setVisibility(View.GONE);
    }
}
