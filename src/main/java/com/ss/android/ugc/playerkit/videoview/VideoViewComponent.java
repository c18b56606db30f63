package com.ss.android.ugc.playerkit.videoview;

/**
 * The video view of a feed page when pages play in their own views (IFeedViewHolder.getVideoView).
 */
public interface VideoViewComponent {
}
