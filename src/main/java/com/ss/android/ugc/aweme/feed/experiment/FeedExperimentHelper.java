package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.ABMockManager;

/**
 * The feed's experiments, read through ABMockManager (their declared defaults here).
 */
public final class FeedExperimentHelper {
    private FeedExperimentHelper() {
    }

    /**
     * Whether a live item coming into view is played while the user still drags to it. The
     * experiment is off by default; it applies to the home feed ("homepage_hot") only.
     */
    public static boolean isLivePreloadEnabled(String eventType) {
        return "homepage_hot".equals(eventType)
                && ABMockManager.getInstance().getBooleanValue(FeedExperimentHelper.class, true, "feed_live_preload", 0, false);
    }
}
