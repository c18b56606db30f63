package com.ss.android.ugc.aweme.photomovie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.filter.module.FilterModule;
import com.ss.android.ugc.aweme.photomovie.edit.DefaultTransitionHandler;
import com.ss.android.ugc.aweme.photomovie.edit.change.PhotoMovieChangeModule;
import com.ss.android.ugc.aweme.photomovie.edit.cover.PhotoMovieCoverModule;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerModule;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSettings;

/**
 * The photo movie edit page: the movie plays over the page; "Cover" opens the cover picker (the
 * player shrinks into it while it slides in), the change row switches the play type, "Next" goes
 * on to the publish page. Clicks are ignored while a panel's transition runs ($2).
 */
public class PhotoMovieEditActivity extends AppCompatActivity implements PhotoMovieCoverModule.CoverActionListener {
    public static ChangeQuickRedirect patchRedirect;
    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";
    static final int REQUEST_PUBLISH = 1;

    public PhotoMovieContext context;
    public PhotoMoviePlayerModule playerModule;
    public PhotoMovieCoverModule coverModule;
    public PhotoMovieChangeModule changeModule;
    public final FilterModule.FilterFunc filterController = new FilterModule.FilterFunc();
    /** What a filter panel reports to (nothing in the project opens one on this page yet). */
    public final EditSettings.FilterCallback filterCallback = new PhotoMovieEditActivity$1(this);
    public ClickGate transitionListener;
    private View bottomBar;

    /** The page's buttons, which answer only while enabled. */
    public final class ClickGate implements View.OnClickListener {
        public boolean enabled = true;

        @Override
        public void onClick(View v) {
            if (!enabled) {
                return;
            }
            if (v.getId() == R.id.photo_movie_edit_cover) {
                openCover();
            } else if (v.getId() == R.id.photo_movie_edit_next) {
                PhotoMoviePublishActivity.startForResult(PhotoMovieEditActivity.this, context, REQUEST_PUBLISH);
            }
        }
    }

    public static void start(Context from, PhotoMovieContext movie) {
        Intent intent = new Intent(from, PhotoMovieEditActivity.class);
        intent.putExtra(EXTRA_PHOTO_MOVIE_CONTEXT, movie);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (PhotoMovieContext) getIntent().getSerializableExtra(EXTRA_PHOTO_MOVIE_CONTEXT);
        if (context == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        FrameLayout textureParent = new FrameLayout(this);
        TextureView textureView = new TextureView(this);
        textureView.setId(R.id.photo_movie_player_view);
        textureParent.addView(textureView);
        root.addView(textureParent);
        setContentView(root);

        playerModule = new PhotoMoviePlayerModule(this, textureParent, context);
        coverModule = new PhotoMovieCoverModule(this, this, root, textureParent, root, textureView, playerModule,
                new DefaultTransitionHandler(playerModule, () -> true), this);
        coverModule.getTransitionGroup().addListener(new PhotoMovieEditActivity$2(this));
        transitionListener = new ClickGate();
        changeModule = new PhotoMovieChangeModule(this, context.mPlayType, new PhotoMovieEditActivity$3(this));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.addView(changeModule.view);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button(R.id.photo_movie_edit_cover, R.string.photo_movie_edit_cover));
        buttons.addView(button(R.id.photo_movie_edit_next, R.string.photo_movie_edit_next));
        bar.addView(buttons);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bottomBar = bar;
    }

    private View button(int id, int text) {
        TextView button = new TextView(this);
        button.setId(id);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(transitionListener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** The cover picker slides in with the player in it; the page's bar steps aside. */
    void openCover() {
        coverModule.transitionHandler.attach(coverModule);
        bottomBar.setVisibility(View.GONE);
        coverModule.getTransitionGroup().onEnterStart();
        coverModule.getTransitionGroup().onEnterEnd();
    }

    /** The cover module has taken the player's transition off its group already: it is run back here. */
    private void closeCover() {
        playerModule.getTransition().onExitStart();
        playerModule.getTransition().onExitEnd();
        coverModule.getTransitionGroup().onExitStart();
        coverModule.getTransitionGroup().onExitEnd();
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        closeCover();
    }

    @Override
    public void onCancel() {
        closeCover();
    }

    /** The change row picked another play type. */
    public void applyChange(int playType) {
        playerModule.setPlayType(playType);
    }
}
