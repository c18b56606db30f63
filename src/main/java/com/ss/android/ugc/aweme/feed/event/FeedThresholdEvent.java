package com.ss.android.ugc.aweme.feed.event;

/**
 * Posted once the user has gone past the feed's threshold page 50 times.
 */
public class FeedThresholdEvent {
}
