/*
 * Owns a native PhotoMoviePlayer for the photo movie editor and keeps it in step with a
 * TextureView and with the owner's lifecycle. Play type, filter and music are written into the
 * shared PhotoMovieContext, because setMusic discards the player and setupPlayer rebuilds it
 * entirely from that context. The first SurfaceTexture the view offers is kept for the life of the
 * presenter and handed to each new player. Because onSurfaceTextureDestroyed returns false, the
 * view leaves that texture alive, and onDestroy releases it together with the player on a
 * background thread. Pause and resume follow lifecycle events, and while the user scrolls the
 * cover picker, each rendered frame is copied into the cover view.
 */
package com.ss.android.ugc.aweme.photomovie.edit.player;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.medialib.photomovie.PhotoMoviePlayer;
import com.ss.android.medialib.photomovie.PhotoMovieTimingConfig;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieEditActivity;
import com.ss.android.ugc.aweme.photomovie.edit.cover.PhotoMovieCoverModule;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader;
import com.ss.android.ugc.aweme.utils.MediaPathUtils;
import com.ss.android.ugc.aweme.utils.MediaType;

import java.util.concurrent.Callable;

public class PhotoMoviePlayerPresenter implements TextureView.SurfaceTextureListener, LifecycleObserver, PhotoMoviePlayerControl {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Replaced on each setMusic; the old instance is stopped and released before the new one is
     * built.
     */
    public PhotoMoviePlayer player;
    /**
     * Read only when the first surface arrives: if it is already true, playback is paused right
     * after the surface is attached.
     */
    public boolean prepared;
    private final LifecycleOwner owner;
    public PhotoMovieContext context;
    /**
     * The first texture delivered by the view, with its last known size kept in surfaceWidth and
     * surfaceHeight; it stays null until then, and setMusic checks for null to decide whether to
     * attach a surface.
     */
    private SurfaceTexture surfaceTexture;
    private TextureView textureView;
    private int surfaceHeight;
    private int surfaceWidth;
    /**
     * Called when the first surface is attached to the player; later textures do not trigger it.
     */
    public SurfaceReadyListener readyListener;

    public interface SurfaceReadyListener {
        void onReady();
    }

    public PhotoMoviePlayerPresenter(LifecycleOwner lifecycleOwner, TextureView textureView, PhotoMovieContext photoMovieContext) {
        lifecycleOwner.getLifecycle().addObserver(this);
        this.owner = lifecycleOwner;
        this.context = photoMovieContext;
        this.textureView = textureView;
        AppServices.getInstance().initialize();
        setupPlayer();
        // The player already exists when the listener is set, so onSurfaceTextureAvailable always
        // finds a player to attach the surface to.
        textureView.setSurfaceTextureListener(this);
    }

    private void setupPlayer() {
        String musicPath;
        PhotoMovieTimingConfig config;
        // i is the per-photo time in milliseconds; it stays 2500 unless the branch below lowers it
        // for more than 24 images.
        int i = 2500;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148100).isSupported) {
            return;
        }
        this.player = new PhotoMoviePlayer(AppContextHolder.appContext);
        // A null or empty music path prepares the player with a null audio path; otherwise the
        // stored path is converted to an audio media path.
        if (this.context.mMusicPath == null || TextUtils.equals(this.context.mMusicPath, "")) {
            musicPath = null;
        } else {
            musicPath = MediaPathUtils.toPath(this.context.mMusicPath, MediaType.AUDIO);
        }
        // These defaults are written into the context on every rebuild: 2500 ms per photo and 500
        // ms per transition, the same 500 the timing config below uses.
        this.context.photoTime = 2500;
        this.context.transTime = 500;
        config = null;
        // A timing config is built only when MediaLoader is enabled; otherwise config stays null
        // and is passed to prepare as is.
        if (MediaLoader.INSTANCE.isEnabled()) {
            // More than 24 images share a 60 second total instead of 2.5 seconds each.
            if (this.context.getImageCount() > 24) {
                // Example: 30 images give 60 / 30 * 1000 = 2000 ms each and 35 give 1714 after the
                // int cast truncates; at exactly 24 the formula would also give 2500, so the time
                // does not jump at the threshold.
                i = (int) ((60.0f / ((float) this.context.getImageCount())) * 1000.0f);
            }
            PhotoMovieTimingConfig newConfig = new PhotoMovieTimingConfig(1, i, 500);
            // Keeps the context's per-photo time equal to the one in the config.
            this.context.photoTime = i;
            config = newConfig;
        }
        // Image paths and settings all come from the context, so a rebuilt player inherits the
        // current play type and filter, while volume and seek position are not restored here.
        this.player.prepare(MediaPathUtils.toPath(this.context.mImageList, MediaType.IMAGE), musicPath, config);
        this.player.setLooping(true);
        this.player.setPlayType(this.context.mPlayType);
        this.player.setFilter(this.context.mFilterPath);
    }

    @Override
    public final PhotoMovieContext getContext() {
        return this.context;
    }

    @Override
    public final void setPlayType(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 148105).isSupported) {
            return;
        }
        // Stored first so that a later setMusic rebuild reapplies it.
        this.context.mPlayType = i;
        this.player.setPlayType(this.context.mPlayType);
    }

    public final void setVideoSize(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148102).isSupported) {
            return;
        }
        this.player.setVideoSize(i, i2);
    }

    public final void seekTo(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, patchRedirect, false, 148108).isSupported) {
            return;
        }
        this.player.seekTo(j);
    }

    @Override
    public final void setMusic(AVMusic music, String musicPath) {
        if (PatchProxy.proxy(new Object[]{music, musicPath}, this, patchRedirect, false, 148097).isSupported) {
            return;
        }
        this.context.mMusicPath = musicPath;
        this.context.mMusic = music;
        // The old player is stopped and released while the field still refers to it, before
        // setupPlayer overwrites the field with a new one.
        this.player.stop();
        this.player.release();
        setupPlayer();
        // onSurfaceTextureAvailable does not fire again for a texture already handed out, so the
        // retained texture and size are attached here. Before the first surface arrives nothing is
        // attached, and that callback does it later.
        if (this.surfaceTexture != null) {
            this.player.setSurface(new Surface(this.surfaceTexture), this.surfaceWidth, this.surfaceHeight);
        }
    }

    @Override
    public final void setFilter(String filterPath) {
        if (PatchProxy.proxy(new Object[]{filterPath}, this, patchRedirect, false, 148101).isSupported) {
            return;
        }
        // The player changes at once, and the context keeps the path for any rebuild in setMusic.
        this.player.setFilter(filterPath);
        this.context.mFilterPath = filterPath;
    }

    public final long getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148104);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return this.player.getCurrentPosition();
    }

    public final void setVolume(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 148098).isSupported) {
            return;
        }
        this.player.setVolume(i);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148109).isSupported) {
            // Release runs on a bolts background thread, so onDestroy returns without waiting; the
            // surface texture is released here because the view does not release it (see
            // onSurfaceTextureDestroyed).
            Task.callInBackground(new Callable<Object>() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final Object call() throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148095);
                    if (result.isSupported) {
                        return result.result;
                    }
                    PhotoMoviePlayerPresenter.this.player.release();
                    if (PhotoMoviePlayerPresenter.this.surfaceTexture != null) {
                        PhotoMoviePlayerPresenter.this.surfaceTexture.release();
                    }
                    return null;
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148110).isSupported) {
            this.player.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148107).isSupported) {
            PhotoMoviePlayer photoMoviePlayer = this.player;
            // Resumes the native player through its handle after the player's own PatchProxy
            // check; when that check reports isSupported, its Integer result is read and dropped
            // and the native call is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], photoMoviePlayer, PhotoMoviePlayer.patchRedirect, false, 43010);
            if (result.isSupported) {
                ((Integer) result.result).intValue();
                return;
            }
            photoMoviePlayer.nativeResume(photoMoviePlayer.nativeHandle);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{surfaceTexture, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148106).isSupported) {
            return;
        }
        // Only the first texture is adopted: it is attached to the player, the ready listener is
        // told, and the player is paused if prepared is set.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            this.surfaceWidth = i;
            this.surfaceHeight = i2;
            this.player.setSurface(new Surface(this.surfaceTexture), this.surfaceWidth, this.surfaceHeight);
            if (this.readyListener != null) {
                this.readyListener.onReady();
            }
            if (this.prepared) {
                this.player.pause();
                return;
            }
            return;
        }
        // Reattach the retained texture so playback keeps its surface.
        this.textureView.setSurfaceTexture(this.surfaceTexture);
    }

    /**
     * Returning false tells TextureView not to release the texture, which lets the presenter hand
     * the same texture back in onSurfaceTextureAvailable; onDestroy releases it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{surfaceTexture, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148111).isSupported) {
            return;
        }
        // The stored texture and size are refreshed so that a rebuild in setMusic attaches at the
        // current size. The native player is then told the new size unless its PatchProxy check
        // intercepts.
        this.surfaceTexture = surfaceTexture;
        this.surfaceWidth = i;
        this.surfaceHeight = i2;
        PhotoMoviePlayer photoMoviePlayer = this.player;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, photoMoviePlayer, PhotoMoviePlayer.patchRedirect, false, 43013).isSupported) {
            photoMoviePlayer.nativeOnSizeChanged(photoMoviePlayer.nativeHandle, i, i2);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Runs for every rendered frame but does work only when the owner is
        // PhotoMovieEditActivity with a cover module whose userScrolled flag is set. The frame is
        // then copied from the view and passed down to the cover view, with each step guarded by
        // its own PatchProxy check and null check.
        if (!PatchProxy.proxy(new Object[]{surfaceTexture}, this, patchRedirect, false, 148096).isSupported && (this.owner instanceof PhotoMovieEditActivity) && ((PhotoMovieEditActivity) this.owner).coverModule != null && ((PhotoMovieEditActivity) this.owner).coverModule.userScrolled) {
            Bitmap bitmap = this.textureView.getBitmap();
            PhotoMovieEditActivity photoMovieEditActivity = (PhotoMovieEditActivity) this.owner;
            if (!PatchProxy.proxy(new Object[]{bitmap}, photoMovieEditActivity, PhotoMovieEditActivity.patchRedirect, false, 147813).isSupported && photoMovieEditActivity.coverModule != null) {
                PhotoMovieCoverModule photoMovieCoverModule = photoMovieEditActivity.coverModule;
                if (!PatchProxy.proxy(new Object[]{bitmap}, photoMovieCoverModule, PhotoMovieCoverModule.patchRedirect, false, 148010).isSupported && photoMovieCoverModule.coverView != null) {
                    photoMovieCoverModule.coverView.setVideoCoverFrameView(bitmap);
                }
            }
        }
    }
}
