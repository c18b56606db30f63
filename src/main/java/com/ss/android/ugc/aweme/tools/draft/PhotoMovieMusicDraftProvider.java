/*
 * Loads music before reopening a photo-movie draft. startLoadingMusic shows a loading dialog and
 * triggers a music task created with this object as its callback. onLoaded and onFailure hide the
 * dialog and open the draft through PhotoMovieRouter, with the loaded list or an empty one. When
 * the context is a LifecycleOwner the provider observes it, so destroying that owner cancels the
 * task.
 */
package com.ss.android.ugc.aweme.tools.draft;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.IAnotherMusicService;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.route.PhotoMovieRouter;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoMovieMusicDraftProvider implements LifecycleObserver, IAnotherMusicService.MusicLoadCallback {
    private Draft draft;
    private Context context;
    private LoadingDialog ld2;
    private IAnotherMusicService.ResponseHandler musicGetTask;

    public PhotoMovieMusicDraftProvider(Context context, Draft draft) {
        this.draft = draft;
        this.context = context;
        // Other contexts never trigger onDestroy automatically, so the task is not cancelled for
        // them.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        this.musicGetTask = AppContextHolder.anotherMusicService.createLoadCallback(this);
    }

    public final void startLoadingMusic(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 194336).isSupported) {
            return;
        }
        // ld2 is set only here, so onLoaded and onFailure rely on this method having run first.
        this.ld2 = LoadingDialog.showLoading(context, context.getResources().getString(2131569397));
        this.ld2.setIndeterminate(true);
        musicGetTask.handleEvent(new Object[0]);
    }

    @Override
    public final void onFailure(Exception e, String s) {
        if (PatchProxy.proxy(new Object[]{e, s}, this, patchRedirect, false, 194333).isSupported) {
            return;
        }
        this.ld2.hide();
        // A failed load still opens the draft, just with no music. Nothing opens when
        // convertFromDraft returns null, though the dialog is hidden either way.
        PhotoMovieContext movieContext = PhotoMovieContext.convertFromDraft(draft);
        if (movieContext != null) {
            PhotoMovieRouter.getInstance().open(context, movieContext, new ArrayList<AVMusic>());
        }
    }

    @Override
    public final void onLoaded(List<AVMusic> list, String s) {
        if (PatchProxy.proxy(new Object[]{list, s}, this, patchRedirect, false, 194335).isSupported) {
            return;
        }
        this.ld2.hide();
        PhotoMovieContext movieContext = PhotoMovieContext.convertFromDraft(draft);
        if (movieContext != null) {
            PhotoMovieRouter.getInstance().open(context, movieContext, list);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 194334).isSupported) {
            return;
        }
        // The null check matters only if createLoadCallback returned null in the constructor.
        if (this.musicGetTask != null) {
            musicGetTask.onCancel();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
