/*
 * A continuation that runs after a background music load and sends the outcome according to mode.
 * Mode 0 updates the MusicListManager cache on success and notifies every registered result
 * listener. On failure it notifies them with a null list. Mode 2 leaves the cache alone and
 * reports only to the listener passed in. Any other mode, such as 1, only updates the cache on
 * success and is silent on failure.
 */
package com.ss.android.ugc.aweme.mediachoose.music;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.mediachoose.MediaLoadCallback;

import java.util.Collection;
import java.util.List;

public final class MusicFetchContinuation implements Continuation {

    public static ChangeQuickRedirect patchRedirect;
    private final MusicListManager manager;
    private final int mode;
    private final int category;
    private final MediaLoadCallback listener;

    /**
     * The mode selects routing: 0 means the shared listeners, 2 means the single listener, and
     * other values mean cache only.
     */
    MusicFetchContinuation(MusicListManager manager, int mode, int category,
                                  MediaLoadCallback listener) {
        this.manager = manager;
        this.mode = mode;
        this.category = category;
        this.listener = listener;
    }

    @Override
    public final Object then(Task task) {
        // There are two proxy checks: first for this continuation, then for the manager's handler
        // body that runs below on the manager's state.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 138256);
        if (result.isSupported) {
            return result.result;
        }
        MusicListManager manager = this.manager;
        int mode = this.mode;
        int category = this.category;
        MediaLoadCallback listener = this.listener;
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{mode, category, listener, task}, manager, MusicListManager.patchRedirect, false, 138260);
        if (managerResult.isSupported) {
            return (Void) managerResult.result;
        }
        // Both cancellation and failure count as failure, so listeners get success=false and a
        // null list.
        if (task.isCancelled() || task.isFaulted()) {
            if (mode == 0) {
                for (MusicListManager.ResultListener listener1 : manager.resultListeners) {
                    listener1.onResult(false, category, null);
                }
            } else if (mode == 2) {
                if (listener != null) {
                    listener.onResult(false, category, null);
                }
            }
        } else {
            if (mode == 2) {
                if (listener != null) {
                    listener.onResult(true, category, (List) task.getResult());
                }
            } else {
                // updateMusicList ignores a null result, so a successful but empty task leaves the
                // category unchanged.
                manager.updateMusicList(category, mode, (Collection) task.getResult());
                if (mode == 0) {
                    for (MusicListManager.ResultListener listener1 : manager.resultListeners) {
                        listener1.onResult(true, category, (List) task.getResult());
                    }
                }
            }
        }
        // The continuation has no meaningful result, so the chained task completes with null.
        return null;
    }
}
