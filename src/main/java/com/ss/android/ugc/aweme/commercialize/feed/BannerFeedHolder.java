package com.ss.android.ugc.aweme.commercialize.feed;

/**
 * The banner part of a feed page (IFeedViewHolder.getBannerHolder).
 */
public interface BannerFeedHolder {
}
