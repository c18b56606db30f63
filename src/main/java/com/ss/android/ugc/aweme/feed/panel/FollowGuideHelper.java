package com.ss.android.ugc.aweme.feed.panel;

import android.view.View;

/**
 * The follow guide over the feed's page (the panel's followGuideView): it goes with the page as the
 * page moves, and hides with the other guides.
 */
final class FollowGuideHelper {
    private final View guideView;

    FollowGuideHelper(View guideView) {
        this.guideView = guideView;
    }

    void hide() {
        this.guideView.setVisibility(View.GONE);
    }
}
