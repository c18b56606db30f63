package com.ss.android.ugc.aweme.feed.adapter;

/**
 * The view a feed page plays its video in (IFeedViewHolder.getPlayerView).
 */
public interface IFeedPlayerView {
}
