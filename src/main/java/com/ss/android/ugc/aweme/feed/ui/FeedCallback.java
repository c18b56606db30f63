package com.ss.android.ugc.aweme.feed.ui;

/**
 * Marker interface; declares no methods.
 */
public interface FeedCallback {
}
