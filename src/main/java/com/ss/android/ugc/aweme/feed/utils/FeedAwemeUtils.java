package com.ss.android.ugc.aweme.feed.utils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Small reads of a feed item that allow a missing one.
 */
public final class FeedAwemeUtils {
    private FeedAwemeUtils() {
    }

    /** The item's aid, or "" for none. */
    public static String getAwemeId(Aweme aweme) {
        return aweme == null || aweme.getAid() == null ? "" : aweme.getAid();
    }

    /** An item with no video to play (a missing one, or one with no video) is not played. */
    public static boolean shouldSkipPlay(Aweme aweme) {
        return aweme == null || aweme.getVideo() == null;
    }
}
