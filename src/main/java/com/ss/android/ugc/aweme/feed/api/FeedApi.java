package com.ss.android.ugc.aweme.feed.api;

/**
 * The API a feed page loads its items through (IFeedViewHolder.getFeedApi).
 */
public interface FeedApi {
}
