package com.ss.android.ugc.aweme.adaptation;

import android.content.res.Resources;

/**
 * The screen adaptation of the video pages: when the adaptation is on (AdaptationManager), the
 * status bar above and the navigation bar below are kept clear of the video.
 */
public final class Adaptation {
    private Adaptation() {
    }

    private static int systemBarHeight(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static final class AdaptationUtils {
        private AdaptationUtils() {
        }

        /** The space kept above the video: the status bar when the adaptation is on. */
        public static int getTopMargin() {
            return AdaptationManager.getInstance().adaptationEnabled ? systemBarHeight("status_bar_height") : 0;
        }

        /** The screen height that the video may not use: the space kept above and below it. */
        public static int getOccupiedHeight() {
            return getTopMargin() + com.ss.android.ugc.aweme.adaptation.screen.ScreenAdaptation.getBottomInset();
        }
    }
}
