/*
 * Shows a photo movie full screen and keeps it hidden while shared-element transitions run.
 * onCreate builds a bare FrameLayout as the page. It adds a TextureView and a
 * PhotoMoviePlayerModule only when the intent carries a movie, then hooks listeners onto the
 * window's enter and return transitions. Those listeners share the activity's contentView and
 * change only its alpha, so the player's views are hidden and shown with it as a whole.
 */
package com.ss.android.ugc.aweme.photomovie;

import android.os.Bundle;
import android.transition.Transition;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerModule;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.SimpleTransitionListener;

/**
 * The photo movie's preview page: it plays the movie it is opened with (its publish page's cover
 * opens it) over the whole page. Its content is hidden while the shared-element transition into
 * the page runs and shown again at its end (EnterTransitionListener); on the way back it is hidden as the transition
 * starts (ReturnTransitionListener).
 */
public class PhotoMoviePreViewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Same key string as the publish page's extra; the publish form's cover tap passes the movie
     * under it.
     */
    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";
    /**
     * Read by both listeners; onCreate assigns it before either listener is attached, so their
     * callbacks never see it null.
     */
    View contentView;
    /** Plays the movie; null when the page was opened without one. */
    public PhotoMoviePlayerModule playerModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        contentView = content;
        setContentView(contentView);
        // A missing extra gives null: the page then shows an empty layout and playerModule stays
        // null.
        PhotoMovieContext movie = (PhotoMovieContext) getIntent().getSerializableExtra(EXTRA_PHOTO_MOVIE_CONTEXT);
        if (movie != null) {
            // The view gets the player-view id and joins the container before the module is built
            // over that same container.
            TextureView textureView = new TextureView(this);
            textureView.setId(com.ss.android.ugc.aweme.R.id.photo_movie_player_view);
            content.addView(textureView);
            playerModule = new PhotoMoviePlayerModule(this, content, movie);
        }
        // Either transition is null when the window has none; its listener is then skipped and the
        // content keeps its default alpha of 1.
        Transition enter = getWindow().getSharedElementEnterTransition();
        if (enter != null) {
            enter.addListener(new EnterTransitionListener(this));
        }
        Transition back = getWindow().getSharedElementReturnTransition();
        if (back != null) {
            back.addListener(new ReturnTransitionListener(this));
        }
    }

    public static final class EnterTransitionListener extends SimpleTransitionListener {
        public static ChangeQuickRedirect quickRedirect;
        final PhotoMoviePreViewActivity activity;

        EnterTransitionListener(PhotoMoviePreViewActivity photoMoviePreViewActivity) {
            this.activity = photoMoviePreViewActivity;
        }

        @Override
        public final void onTransitionEnd(Transition transition) {
            // When PatchProxy reports the call as supported, the method returns without changing
            // alpha.
            if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147855).isSupported) {
                return;
            }
            // Undoes the start's alpha of 0, so the movie appears only once the shared element has
            // landed.
            this.activity.contentView.setAlpha(1.0f);
        }

        @Override
        public final void onTransitionStart(Transition transition) {
            if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147854).isSupported) {
                return;
            }
            this.activity.contentView.setAlpha(0.0f);
        }
    }

    public static final class ReturnTransitionListener extends SimpleTransitionListener {
        public static ChangeQuickRedirect quickRedirect;
        final PhotoMoviePreViewActivity activity;

        ReturnTransitionListener(PhotoMoviePreViewActivity photoMoviePreViewActivity) {
            this.activity = photoMoviePreViewActivity;
        }

        @Override
        public final void onTransitionStart(Transition transition) {
            if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147856).isSupported) {
                return;
            }
            // Nothing sets alpha back here, since the page is leaving.
            this.activity.contentView.setAlpha(0.0f);
        }
    }

    public static final class PatchRedirectHolder {
        public static ChangeQuickRedirect quickRedirect;
    }
}
