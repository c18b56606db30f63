package com.ss.android.ugc.aweme.feed.event;

/**
 * The event parameters a feed page logs with (IFeedViewHolder.setEventData).
 */
public class FeedEventData {
}
