package com.ss.android.ugc.aweme.photomovie;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The photo movie's preview page. Its content is hidden while the shared-element transition into
 * the page runs and shown again at its end ($2); on the way back it is hidden as the transition
 * starts ($3).
 */
public class PhotoMoviePreViewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;
    View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new FrameLayout(this);
        setContentView(contentView);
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
