package com.ss.android.ugc.aweme.feed.adapter;

/**
 * A feed page that is not a video (it sits at position 101): it is told when it is selected
 * instead of being prepared for play.
 */
public interface SpecialFeedViewHolder extends IFeedViewHolder {
    void onSelected();
}
