// Stand-in for the com.ss.ttvideoengine player: no decoder or renderer here. It keeps the source,
// the play state and a play clock over the source's duration (read by Android's
// MediaMetadataRetriever), and tells its listener prepare, prepared, render start, the state
// changes and completion (when the clock reaches the end without looping).
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ss.ttvideoengine.utils.Error;

import java.io.File;
import java.io.IOException;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int ERROR_SOURCE = -499;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private VideoEngineListener listener;
    private String source;
    private boolean prepared;
    private boolean looping;
    private int duration;
    private int state = PLAYBACK_STATE_STOPPED;
    private long startedAt;
    private int position;

    /**
     * The context and type are ignored in this stub, whereas the real engine uses them to set
     * itself up.
     */
    public TTVideoEngine(Context context, int type) {
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setLocalURL(String path) {
        source = path;
        prepared = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void play() {
        if (!prepared && !prepare()) {
            return;
        }
        if (state == PLAYBACK_STATE_PLAYING) {
            return;
        }
        startedAt = SystemClock.uptimeMillis() - position;
        setState(PLAYBACK_STATE_PLAYING);
        scheduleCompletion();
    }

    private boolean prepare() {
        if (listener != null) {
            listener.onPrepare(this);
        }
        if (source == null || !new File(source).isFile()) {
            setState(PLAYBACK_STATE_ERROR);
            if (listener != null) {
                listener.onError(new Error(ERROR_SOURCE, "no such file: " + source));
            }
            return false;
        }
        duration = readDuration(source);
        prepared = true;
        position = 0;
        if (listener != null) {
            listener.onPrepared(this);
            listener.onRenderStart(this);
        }
        return true;
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    private void scheduleCompletion() {
        main.removeCallbacks(completion);
        main.postDelayed(completion, Math.max(0, duration - position));
    }

    private void complete() {
        if (state != PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (looping) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        position = duration;
        setState(PLAYBACK_STATE_STOPPED);
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    public void pause() {
        if (state == PLAYBACK_STATE_PLAYING) {
            position = getCurrentPlaybackTime();
            main.removeCallbacks(completion);
            setState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void seekTo(int timeMs) {
        position = Math.max(0, Math.min(timeMs, duration));
        if (state == PLAYBACK_STATE_PLAYING) {
            startedAt = SystemClock.uptimeMillis() - position;
            scheduleCompletion();
        }
    }

    /**
     * The time here is uptime elapsed since play, capped at the duration, not the position of
     * decoded frames as in the real player.
     */
    public int getCurrentPlaybackTime() {
        if (state != PLAYBACK_STATE_PLAYING) {
            return position;
        }
        return (int) Math.min(duration, SystemClock.uptimeMillis() - startedAt);
    }

    public int getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    public void release() {
        main.removeCallbacks(completion);
        setState(PLAYBACK_STATE_STOPPED);
        prepared = false;
        listener = null;
    }

    private void setState(int s) {
        if (state != s) {
            state = s;
            if (listener != null) {
                listener.onPlaybackStateChanged(this, s);
            }
        }
    }
}
