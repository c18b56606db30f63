/*
 * Wires the photo movie player into a screen. Given a frame layout that holds the player's
 * TextureView, it builds a PlayerViewTransition that scales that view and a
 * PhotoMoviePlayerPresenter that owns playback. It then forwards every control call to the
 * presenter unchanged. Each forwarding method first consults PatchProxy, and when the proxy
 * reports isSupported the patched result is returned and the presenter is not called. The
 * transition is exposed through TransitionHolder so transition code can drive the scaling, and
 * getContext returns the presenter's own context, so reads see every setting the presenter has
 * stored there.
 */
package com.ss.android.ugc.aweme.photomovie.edit.player;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.transition.ITransition;
import com.ss.android.ugc.aweme.transition.TransitionHolder;

public class PhotoMoviePlayerModule implements LifecycleObserver, PhotoMoviePlayerControl, TransitionHolder {
    public static ChangeQuickRedirect patchRedirect;
    public PhotoMoviePlayerPresenter presenter;
    private TextureView playerView;
    public ITransition transition;

    public PhotoMoviePlayerModule(LifecycleOwner lifecycleOwner, FrameLayout frameLayout, PhotoMovieContext photoMovieContext) {
        lifecycleOwner.getLifecycle().addObserver(this);
        // The TextureView must be found before the next two lines, because the transition and the
        // presenter both drive this same view; the presenter also registers itself with the same
        // lifecycle owner.
        this.playerView = (TextureView) frameLayout.findViewById(2131172384);
        this.transition = new PlayerViewTransition(frameLayout, this.playerView);
        this.presenter = new PhotoMoviePlayerPresenter(lifecycleOwner, this.playerView, photoMovieContext);
    }

    @Override
    public final PhotoMovieContext getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148094);
        if (result.isSupported) {
            return (PhotoMovieContext) result.result;
        }
        return this.presenter.getContext();
    }

    @Override
    public final void setPlayType(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 148085).isSupported) {
            return;
        }
        this.presenter.setPlayType(i);
    }

    public final void setVideoSize(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148091).isSupported) {
            return;
        }
        this.presenter.setVideoSize(i, i2);
    }

    public final void seekTo(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, patchRedirect, false, 148089).isSupported) {
            return;
        }
        this.presenter.seekTo(j);
    }

    @Override
    public final void setMusic(AVMusic music, String musicPath) {
        if (PatchProxy.proxy(new Object[]{music, musicPath}, this, patchRedirect, false, 148086).isSupported) {
            return;
        }
        this.presenter.setMusic(music, musicPath);
    }

    @Override
    public final void setFilter(String filterPath) {
        if (PatchProxy.proxy(new Object[]{filterPath}, this, patchRedirect, false, 148090).isSupported) {
            return;
        }
        this.presenter.setFilter(filterPath);
    }

    @Override
    public final ITransition getTransition() {
        return this.transition;
    }

    /**
     * Volume goes to the current player only; the presenter does not store it in the context, so
     * it is not reapplied when setMusic rebuilds the player.
     */
    public final void setVolume(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 148087).isSupported) {
            return;
        }
        this.presenter.setVolume(i);
    }

    public final long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148093);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return this.presenter.getCurrentPosition();
    }
}
