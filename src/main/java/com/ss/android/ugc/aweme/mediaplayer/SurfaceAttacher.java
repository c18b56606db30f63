/*
 * Attaches a SurfaceTexture to the module's player once the earlier chain step succeeded,
 * returning whether the player accepted it.
 */
package com.ss.android.ugc.aweme.mediaplayer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import bolts.Continuation;
import bolts.Task;

public final class SurfaceAttacher implements Continuation {
    private final MediaPlayerModule module;
    private final SurfaceTexture surfaceTexture;

    SurfaceAttacher(MediaPlayerModule mediaPlayerModule, SurfaceTexture surfaceTexture) {
        this.module = mediaPlayerModule;
        this.surfaceTexture = surfaceTexture;
    }

    public final Object then(Task task) {
        MediaPlayerModule mediaPlayerModule = this.module;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // A faulted, cancelled or negative Integer result skips attaching and yields null instead
        // of a Boolean.
        if (task.isFaulted() || task.isCancelled() || ((Integer) task.getResult()).intValue() < 0) {
            return null;
        }
        Surface surface = new Surface(surfaceTexture);
        boolean attached = mediaPlayerModule.player.setSurface(surface);
        // Releasing this Surface wrapper does not release the SurfaceTexture it wraps.
        surface.release();
        return Boolean.valueOf(attached);
    }
}
