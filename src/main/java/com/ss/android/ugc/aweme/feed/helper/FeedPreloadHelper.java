package com.ss.android.ugc.aweme.feed.helper;

/**
 * Preloads the items after a feed page (IFeedViewHolder.getPreloadHelper).
 */
public class FeedPreloadHelper {
}
