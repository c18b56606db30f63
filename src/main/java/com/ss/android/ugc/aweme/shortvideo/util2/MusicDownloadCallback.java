/*
 * Finishes a music download by settling a TaskCompletionSource, dismissing the loading dialog
 * first on both paths. On success the music is applied: its path is cached under musicKey, its
 * priority is set, it becomes PublishManager's current music, and the path is returned in the
 * Bundle under path. A Bundle without path means the music was not applied, either because the
 * commerce check rejected it or because an error resolved silently.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.TaskCompletionSource;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.IAnotherMusicService;
import com.ss.android.ugc.aweme.services.DecoupleKt;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.sticker.storage.MusicPathCache;
import com.ss.android.ugc.tools.view.d.LoadingProgressDialog;

public final class MusicDownloadCallback implements IAnotherMusicService.MusicResultCallback {
    public static ChangeQuickRedirect redirect;
    final TaskCompletionSource completionSource;
    final String musicKey;
    final int priority;
    final LoadingProgressDialog dialog;
    /**
     * Chooses how onError settles the task. True faults it with the exception; false resolves it
     * with an empty Bundle, so callers go on as if no music was chosen.
     */
    final boolean throwOnError;

    MusicDownloadCallback(TaskCompletionSource completionSource, String musicKey, int priority, LoadingProgressDialog dialog, boolean error) {
        this.completionSource = completionSource;
        this.musicKey = musicKey;
        this.priority = priority;
        this.dialog = dialog;
        this.throwOnError = error;
    }

    @Override
    public final void onError(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, this, redirect, false, 182515).isSupported) {
            return;
        }
        this.dialog.dismiss();
        if (this.throwOnError) {
            this.completionSource.trySetError(e);
        } else {
            this.completionSource.trySetResult(new Bundle());
        }
    }

    @Override
    public final void onSuccess(String path, AVMusic aVMusic) {
        if (PatchProxy.proxy(new Object[]{path, aVMusic}, this, redirect, false, 182514).isSupported) {
            return;
        }
        this.dialog.dismiss();
        Bundle result = new Bundle();
        // Non-commerce music is not applied while the commerce restriction is active
        if (DecoupleKt.getCommerceService(AppServices.get()).isCommerceMusicOnly() && !aVMusic.isCommerceMusic()) {
            this.completionSource.trySetResult(result);
            return;
        }
        // Caching, priority and current music are set only past the commerce check, so a rejected
        // track leaves the earlier state untouched.
        MusicPathCache.saveMusicPath(this.musicKey, path);
        aVMusic.setMusicPriority(this.priority);
        PublishManager.getInstance().setCurrentMusic(aVMusic);
        result.putString("path", path);
        this.completionSource.trySetResult(result);
    }
}
