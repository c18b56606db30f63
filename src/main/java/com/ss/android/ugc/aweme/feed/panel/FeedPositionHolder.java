package com.ss.android.ugc.aweme.feed.panel;

/**
 * The position selected last in the main page's feed (IMainPage).
 */
public final class FeedPositionHolder {
    public static int currentPosition = -1;

    private FeedPositionHolder() {
    }
}
