package com.ss.android.ugc.aweme.feed.panel;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;

/**
 * The feed panel's side of the shared player: the page it plays for, how long the aweme playing
 * has played, and the page prerendered ahead of a drag.
 */
public class FeedPlayerController implements VideoPlayerManager.PlayerListener {
    IFeedViewHolder holder;
    Aweme playingAweme;
    private long playStartedAt = -1L;
    /** The position of the page last prerendered, -1 for none. */
    int prerenderedPosition = -1;

    void bindHolder(IFeedViewHolder holder) {
        this.holder = holder;
    }

    /** Gets the page at position ready to show its first frame (forward: it comes from below). */
    void preRender(int position, boolean forward) {
        this.prerenderedPosition = forward ? position + 1 : position;
    }

    /** A live item is selected: it plays in its own view, so no time of the shared player counts. */
    void onLiveSelected() {
        this.playStartedAt = -1L;
    }

    /** Milliseconds the aweme playing has played, 0 when none plays. */
    long getPlayedDuration() {
        return this.playStartedAt < 0 ? 0L : SystemClock.elapsedRealtime() - this.playStartedAt;
    }

    void reset() {
        this.playStartedAt = -1L;
        this.prerenderedPosition = -1;
    }

    @Override
    public void onPlay(Aweme aweme) {
        this.playingAweme = aweme;
        this.playStartedAt = SystemClock.elapsedRealtime();
        if (this.holder != null) {
            this.holder.onPlay();
        }
    }

    @Override
    public void onPlayStop(Aweme aweme) {
        this.playingAweme = null;
        this.playStartedAt = -1L;
        if (this.holder != null && this.holder.getAweme() == aweme) {
            this.holder.onStopView();
        }
    }
}
