package com.ss.android.ugc.aweme.feed;

/**
 * The view state of a feed page (IFeedViewHolder.getViewState).
 */
public class FeedViewState {
}
