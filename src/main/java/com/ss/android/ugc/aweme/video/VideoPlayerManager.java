package com.ss.android.ugc.aweme.video;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The player the feed pages share. The player engine is a stand-in, so playing is keeping time:
 * the position runs from the start of the playback. The listener hears each start and stop.
 */
public final class VideoPlayerManager {
    /** Hears the shared player start and stop playing an aweme. */
    public interface PlayerListener {
        void onPlay(Aweme aweme);

        void onPlayStop(Aweme aweme);
    }

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private PlayerListener listener;
    private Aweme aweme;
    private boolean playing;
    private long startedAt;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** Plays the aweme from its start; one already playing plays on. */
    public void play(Aweme aweme) {
        if (this.playing && this.aweme == aweme) {
            return;
        }
        stop();
        this.aweme = aweme;
        resume();
    }

    /** Starts the aweme set by play; nothing without one or while playing. */
    public void resume() {
        if (this.aweme == null || this.playing) {
            return;
        }
        this.playing = true;
        this.startedAt = SystemClock.elapsedRealtime();
        if (this.listener != null) {
            this.listener.onPlay(this.aweme);
        }
    }

    /** Ends the playback: the aweme is let go and the position goes back to 0. */
    public void stop() {
        Aweme stopped = this.aweme;
        boolean wasPlaying = this.playing;
        this.playing = false;
        this.aweme = null;
        if (wasPlaying && this.listener != null) {
            this.listener.onPlayStop(stopped);
        }
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public Aweme getPlayingAweme() {
        return this.aweme;
    }

    /** Milliseconds played of the current aweme. */
    public long getCurrentPosition() {
        return this.playing ? SystemClock.elapsedRealtime() - this.startedAt : 0L;
    }
}
