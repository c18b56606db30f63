package com.ss.android.ugc.aweme.newfollow.util;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The items a feed (one reporter a key) has shown, each counted once.
 */
public final class FeedImpressionReporter {
    private static final Map<String, FeedImpressionReporter> REPORTERS = new HashMap<>();
    private final Set<String> shown = new LinkedHashSet<>();

    public static synchronized FeedImpressionReporter getInstance(String key) {
        FeedImpressionReporter reporter = REPORTERS.get(key);
        if (reporter == null) {
            reporter = new FeedImpressionReporter();
            REPORTERS.put(key, reporter);
        }
        return reporter;
    }

    /** Counts the item as shown; false when it was counted before. */
    public boolean report(String aid) {
        return this.shown.add(aid);
    }

    public Set<String> getShown() {
        return this.shown;
    }
}
