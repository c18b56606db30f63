package com.ss.android.ugc.aweme.feed;

/**
 * How a feed page's list is loaded (IFeedViewHolder.getFeedConfig).
 */
public class FeedLoadParams {
}
