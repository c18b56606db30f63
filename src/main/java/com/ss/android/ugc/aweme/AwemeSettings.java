package com.ss.android.ugc.aweme;

import android.content.Context;

/**
 * The app's shared states that the feed asks: whether another page shows over the main page, and
 * the swipe guide, which is done once the user has swiped on to a next video.
 */
public final class AwemeSettings {
    private static final MainStateService MAIN_STATE = new MainStateService();
    private static final GuideService GUIDE = new GuideService();

    private AwemeSettings() {
    }

    public static MainStateService getMainStateService() {
        return MAIN_STATE;
    }

    public static GuideService getGuideService() {
        return GUIDE;
    }

    /** Which page of the main screen shows. */
    public static final class MainStateService {
        private boolean otherPageVisible;

        /** True while a page other than the feed (a profile, say) covers it. */
        public boolean isOtherPageVisible() {
            return this.otherPageVisible;
        }

        public void setOtherPageVisible(boolean visible) {
            this.otherPageVisible = visible;
        }
    }

    /** The swipe-up guide: done once the user has swiped down the feed. */
    public static final class GuideService {
        private boolean slid;

        public void onSlideDown(Context context) {
            this.slid = true;
        }

        /** A page change alone does not finish the guide. */
        public void onPageSelected() {
        }

        /** The guide shows until the first swipe. */
        public boolean shouldShowSwipeGuide() {
            return !this.slid;
        }
    }
}
