package com.ss.android.ugc.aweme.feed.utils;

import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;

/**
 * Checks on a feed page that allow a missing one.
 */
public final class FeedHolderUtils {
    private FeedHolderUtils() {
    }

    /** Whether the page shows an item. */
    public static boolean hasAweme(IFeedViewHolder holder) {
        return holder != null && holder.getLatestAweme() != null;
    }

    /** A page may play unless it is there and says it cannot. */
    public static boolean canPlay(IFeedViewHolder holder) {
        return holder == null || holder.isReady();
    }
}
