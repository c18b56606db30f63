package com.ss.android.ugc.aweme.commercialize.splash.livesplash;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Stand-in for the live splash ad checks: ads are not part of this program, so no feed item is a
 * live splash.
 */
public final class LiveSplashUtil {
    private LiveSplashUtil() {
    }

    public static boolean isLiveSplash(Aweme aweme) {
        return false;
    }

    public static boolean isLiveSplashAweme(Aweme aweme) {
        return false;
    }
}
