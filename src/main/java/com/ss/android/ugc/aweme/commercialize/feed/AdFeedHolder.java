package com.ss.android.ugc.aweme.commercialize.feed;

/**
 * The ad part of a feed page (IFeedViewHolder.getAdHolder): logs how the ad on the page was shown.
 */
public interface AdFeedHolder {
    /** Logs a show of the ad; refer names how it came to show ("passive_show"). */
    void logShow(int type, String refer);

    /** Logs how long the ad has shown, in milliseconds. */
    void logShowDuration(long duration);
}
