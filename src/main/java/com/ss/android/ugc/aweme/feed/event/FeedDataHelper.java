package com.ss.android.ugc.aweme.feed.event;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Makes a feed action (eventType, logged under eventLabel) on the aweme at index once it is
 * allowed, after the screen it waited on (a sign-in) returns OK.
 */
public interface FeedDataHelper {
    void onActionAllowed(Aweme aweme, String eventType, String eventLabel, int index);
}
