package com.ss.android.ugc.aweme.mediaplayer;

import bolts.Continuation;
import bolts.Task;

/** On the UI thread after attaching: starts playback once the surface is attached. */
public final class SurfaceAttachedContinuation implements Continuation<Object, Void> {
    private final MediaPlayerModule module;

    SurfaceAttachedContinuation(MediaPlayerModule module) {
        this.module = module;
    }

    @Override
    public Void then(Task<Object> task) {
        if (Boolean.TRUE.equals(task.getResult())) {
            module.play();
        }
        return null;
    }
}
