package com.ss.android.ugc.aweme.photomovie;

import android.os.Bundle;
import android.transition.Transition;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerModule;

/**
 * The photo movie's preview page: it plays the movie it is opened with (its publish page's cover
 * opens it) over the whole page. Its content is hidden while the shared-element transition into
 * the page runs and shown again at its end ($2); on the way back it is hidden as the transition
 * starts ($3).
 */
public class PhotoMoviePreViewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;
    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";
    View contentView;
    /** Plays the movie; null when the page was opened without one. */
    public PhotoMoviePlayerModule playerModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        contentView = content;
        setContentView(contentView);
        PhotoMovieContext movie = (PhotoMovieContext) getIntent().getSerializableExtra(EXTRA_PHOTO_MOVIE_CONTEXT);
        if (movie != null) {
            TextureView textureView = new TextureView(this);
            textureView.setId(com.ss.android.ugc.aweme.R.id.photo_movie_player_view);
            content.addView(textureView);
            playerModule = new PhotoMoviePlayerModule(this, content, movie);
        }
        Transition enter = getWindow().getSharedElementEnterTransition();
        if (enter != null) {
            enter.addListener(new PhotoMoviePreViewActivity$2(this));
        }
        Transition back = getWindow().getSharedElementReturnTransition();
        if (back != null) {
            back.addListener(new PhotoMoviePreViewActivity$3(this));
        }
    }
}
