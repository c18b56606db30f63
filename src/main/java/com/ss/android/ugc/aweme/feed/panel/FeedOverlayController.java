package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

/**
 * The view over the feed's pages (the bottom bar): it steps aside while a guide shows over them.
 */
public class FeedOverlayController {
    final View overlayView;
    boolean guideShowing;

    FeedOverlayController(View overlayView) {
        this.overlayView = overlayView;
    }

    void setGuideShowing(boolean showing) {
        this.guideShowing = showing;
        if (this.overlayView != null) {
            this.overlayView.setVisibility(showing ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
