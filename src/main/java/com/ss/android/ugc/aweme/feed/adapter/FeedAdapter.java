package com.ss.android.ugc.aweme.feed.adapter;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a feed pager, one aweme a page.
 */
public class FeedAdapter {
    private final List<Aweme> items = new ArrayList<>();

    public int getCount() {
        return this.items.size();
    }

    /** Null for a position outside the list (-1 stands for "none" with the callers). */
    public Aweme getAwemeAt(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    /** Empties the feed, as before its first load. */
    public void reset() {
        this.items.clear();
    }
}
