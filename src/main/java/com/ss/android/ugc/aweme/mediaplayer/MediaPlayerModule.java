/*
 * Drives a PlayerController from a TextureView and a lifecycle owner, posting each change as a
 * MediaPlayerState to a LiveData whose own observer keeps the ready and paused flags. When a
 * surface appears, the source is loaded on a background thread, config is applied on success, and
 * the surface is then attached through a chain of tasks. Lifecycle events pause, resume or tear
 * down the player. Surface callbacks are also forwarded to an optional surfaceListener.
 */
package com.ss.android.ugc.aweme.mediaplayer;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import bolts.Task;

@SuppressWarnings(value = "all")
public class MediaPlayerModule implements TextureView.SurfaceTextureListener, LifecycleObserver {
    public MutableLiveData<MediaPlayerState> state = new MutableLiveData<>();
    PlaybackConfig config;
    /**
     * Optional delegate: each surface callback is passed on when it is not null, and its answer to
     * onSurfaceTextureDestroyed becomes this module's answer.
     */
    public TextureView.SurfaceTextureListener surfaceListener;
    public String dataSource;
    public boolean stopped;
    public boolean paused;
    public PlayerController player;
    /** whether video file is ready for playback */
    boolean ready;
    public MediaPlayerModule(PlayerController player, PlaybackConfig config) {
        this.player = player;

        this.config = config;
        // The observer is never removed here, and postValue delivers later on the main thread, so
        // quick successive posts may collapse into the last one and a flag can skip an
        // intermediate state.
        state.observeForever(s -> {
            if (s != null) {
                switch (s.code) {
                    case 1: {
                        // Only a successful code 1 marks the source ready, after which
                        // setDataSource skips loading.
                        if (s.success) {
                            ready = true;
                        }
                        break;
                    }
                    case 2:
                    case 4: {
                        paused = true;
                        break;
                    }
                    case 3:
                    case 5: {
                        paused = false;
                        break;
                    }
                    // Code 6, posted by onDestroy, clears both flags.
                    case 6: {
                        ready = false;
                        paused = false;
                        break;
                    }
                }
            }
        });
    }
    /**
     * Does nothing while stopped. A paused player starts again, so a resume after pause() plays.
     */
    public void play() {
        if (!stopped) {
            if (paused) {
                paused = false;
            }
            player.start();
            state.postValue(MediaPlayerState.createPlaying(true));
        }
    }
    public void pause() {
        player.pause();
        state.postValue(MediaPlayerState.createPaused(true));
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        player.pause();
        player.stop();
        player.release();
        state.postValue(new MediaPlayerState(6, true));
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        pause();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        play();
    }
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceTextureAvailable(surface, width, height);
        }
        // Steps run in order: load off the UI thread, continue on the UI thread, attach on
        // whichever thread finished the step before, then a final UI-thread step; each step gets
        // the previous task, so failures pass downstream instead of being thrown here.
        Task.callInBackground(new SourceLoader(this))
                .continueWith(new SourceReadyContinuation(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new SurfaceAttacher(this, surface))
                .continueWith(new SurfaceAttachedContinuation(this), Task.UI_THREAD_EXECUTOR);
    }
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surface.release();
        player.stop();

        state.postValue(new MediaPlayerState(5, true));

        if (surfaceListener != null) {
            return surfaceListener.onSurfaceTextureDestroyed(surface);
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself; the release
        // above already did.
        return false;
    }
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceTextureUpdated(surface);
        }
    }
    /** Loads the data source unless already loaded; returns the player's result, or -1 for an empty path. */
    int setDataSource(String path) {
        int result = 0;
        // Once ready, returns 0 without calling the player, so a later surface does not reload the
        // source.
        if (!ready) {
            if (!TextUtils.isEmpty(path)) {
                result = player.setDataSource(path);
                // Config is applied only for a non-negative result; a negative result is returned
                // as is and makes SurfaceAttacher skip attaching.
                if (result >= 0) {
                    applyConfig();
                }
            } else {
                result = -1;
            }
        }
        return result;
    }
    void applyConfig() {
        // Needs start >= 0 and end after start: start 1000, end 3000 sets the range; start 2000,
        // end 2000 or start -1 skips it. Looping, speed and volume are applied in every case.
        if (config.loopStart >= 0L && config.loopEnd - config.loopStart > 0L) {
            player.setLoopRange(config.loopStart, config.loopEnd);
        }
        player.setLooping(config.looping);
        player.setSpeed(config.speed);
        player.setVolume(config.volume);
    }
}
