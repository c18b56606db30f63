package com.ss.android.ugc.aweme.mediaplayer;

import bolts.Continuation;
import bolts.Task;

/**
 * On the UI thread after loading: posts the load's state (code 1, successful for a result of 0 or
 * more) and hands the result on to the attaching step, -1 when loading failed.
 */
public final class SourceReadyContinuation implements Continuation<Object, Integer> {
    private final MediaPlayerModule module;

    SourceReadyContinuation(MediaPlayerModule module) {
        this.module = module;
    }

    @Override
    public Integer then(Task<Object> task) {
        int result = task.isFaulted() || task.isCancelled() || task.getResult() == null
                ? -1 : (Integer) task.getResult();
        module.state.postValue(new MediaPlayerState(1, result >= 0));
        return result;
    }
}
