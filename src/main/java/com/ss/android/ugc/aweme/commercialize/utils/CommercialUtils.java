package com.ss.android.ugc.aweme.commercialize.utils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Stand-in for the ad checks of feed items: ads are not part of this program, so no item is an ad
 * or a commerce item, and none blocks the feed's auto-scroll.
 */
public final class CommercialUtils {
    private CommercialUtils() {
    }

    public static boolean isAdAweme(Aweme aweme) {
        return false;
    }

    public static boolean isCommerceAweme(Aweme aweme) {
        return false;
    }

    public static boolean shouldBlockAutoScroll(Aweme aweme) {
        return false;
    }
}
