package com.ss.android.ugc.playerkit.videoview;

import com.ss.android.ugc.aweme.video.VideoPlayerManager;

/**
 * The video view of a feed page when pages play in their own views (IFeedViewHolder.getVideoView,
 * VideoPlayConfig.isVideoViewMode).
 */
public interface VideoViewComponent {
    void setPlayerListener(VideoPlayerManager.PlayerListener listener);

    void play();

    void pause();

    void stop();
}
