package com.ss.android.ugc.aweme.feed.event;

/**
 * What extras are bound under on the feed's pages: value is the page's enter-from.
 */
public class FeedBindParams {
    public String value;

    public FeedBindParams(String value) {
        this.value = value;
    }
}
