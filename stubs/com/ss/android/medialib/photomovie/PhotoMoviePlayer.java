// Stand-in for the com.ss.android.medialib media library's photo-movie player: no renderer runs
// here. It keeps the photos, music, timing, filter, play type, looping, size and volume, and a
// play clock: the position advances with real time while playing and wraps when looping. The
// native* methods are the player's own under the names the callers use, acting on this state.
// getCurrentPosition answers the movie's length, as the callers read it (the cover strip's scale).
package com.ss.android.medialib.photomovie;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import com.meituan.robust.ChangeQuickRedirect;

public class PhotoMoviePlayer {
    public static ChangeQuickRedirect patchRedirect;

    public long nativeHandle;
    private String[] photos = new String[0];
    private String musicPath;
    private PhotoMovieTimingConfig timing = new PhotoMovieTimingConfig(1, 2500, 500);
    private String filter;
    private String blendFilter;
    private float blend;
    private int playType;
    private boolean looping;
    private int width;
    private int height;
    private int volume = 100;
    private Surface surface;
    private boolean playing;
    private long startedAt;
    private long position;

    public PhotoMoviePlayer(Context context) {
    }

    public void prepare(String[] photos, String musicPath, PhotoMovieTimingConfig timing) {
        this.photos = photos == null ? new String[0] : photos;
        this.musicPath = musicPath;
        if (timing != null) {
            this.timing = timing;
        }
        nativeHandle = System.identityHashCode(this);
        position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    /** The length of the movie in ms. */
    public long getDuration() {
        return (long) photos.length * timing.photoDuration;
    }

    /** The movie's length in ms, which the callers read under this name. */
    public long getCurrentPosition() {
        return getDuration();
    }

    /** Where the play has got to, in ms. */
    private long playPosition() {
        if (!playing) {
            return position;
        }
        long p = position + SystemClock.uptimeMillis() - startedAt;
        long d = getDuration();
        if (d <= 0) {
            return 0;
        }
        return looping ? p % d : Math.min(p, d);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setFilter(String filterPath) {
        this.filter = filterPath;
        this.blendFilter = null;
    }

    public void nativeSetFilter(long handle, String left, String right, float blend) {
        this.filter = left;
        this.blendFilter = right;
        this.blend = blend;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void nativeOnSizeChanged(long handle, int width, int height) {
        setVideoSize(width, height);
    }

    public void setSurface(Surface surface, int width, int height) {
        this.surface = surface;
        setVideoSize(width, height);
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void seekTo(long timeMs) {
        position = Math.max(0, Math.min(timeMs, getDuration()));
        startedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        position = playPosition();
        playing = false;
    }

    public void nativeResume(long handle) {
        if (!playing && nativeHandle != 0) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public void release() {
        stop();
        nativeHandle = 0;
        surface = null;
    }
}
