/*
 * Gives read access to a feed list: the current holder, Aweme and position, the item total, and
 * lookups by id or position.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedListProvider {
    IFeedViewHolder findHolderById(String id);

    Aweme getAwemeAt(int position);

    IFeedViewHolder getCurrentHolder();

    Aweme getCurrentAweme();

    int getCurrentPosition();

    int getItemTotal();
}
