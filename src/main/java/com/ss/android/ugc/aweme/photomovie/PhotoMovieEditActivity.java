/*
 * Builds the photo movie edit page in code and wires its modules to one shared PhotoMovieContext.
 * onCreate reads that context from the intent, stacks the player's texture view under a bottom
 * bar, and creates the player, cover and change modules. Every button click passes through
 * ClickGate, which ClickGateSwitcher turns off while the cover module's transition group runs.
 * Opening the cover runs the group's enter callbacks, and confirm or cancel runs the exit
 * callbacks and restores the bar. The filter and play-type callbacks forward their values down to
 * the player module.
 */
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
import com.meituan.robust.PatchProxy;
import com.ss.android.medialib.photomovie.PhotoMoviePlayer;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.photomovie.edit.player.PhotoMoviePlayerPresenter;
import com.ss.android.ugc.aweme.transition.TransitionListener;

/**
 * The photo movie edit page: the movie plays over the page; "Cover" opens the cover picker (the
 * player shrinks into it while it slides in), the change row switches the play type, "Next" goes
 * on to the publish page. Clicks are ignored while a panel's transition runs (ClickGateSwitcher).
 */
public class PhotoMovieEditActivity extends AppCompatActivity implements PhotoMovieCoverModule.CoverActionListener {
    public static ChangeQuickRedirect patchRedirect;
    public static final String EXTRA_PHOTO_MOVIE_CONTEXT = "photo_movie_context";
    /**
     * Request code the publish page is started with from the Next button.
     */
    static final int REQUEST_PUBLISH = 1;

    /**
     * The movie being edited, taken from the intent extra; it is not an Android Context, and
     * onCreate returns before building anything when it is absent.
     */
    public PhotoMovieContext context;
    public PhotoMoviePlayerModule playerModule;
    public PhotoMovieCoverModule coverModule;
    public PhotoMovieChangeModule changeModule;
    public final FilterModule.FilterFunc filterController = new FilterModule.FilterFunc();
    /** What a filter panel reports to (nothing in the project opens one on this page yet). */
    public final EditSettings.FilterCallback filterCallback = new PlayerFilterCallback(this);
    public ClickGate clickGate;
    private View bottomBar;

    /** The page's buttons, which answer only while enabled. */
    public final class ClickGate implements View.OnClickListener {
        public boolean enabled = true;

        @Override
        public void onClick(View v) {
            if (!enabled) {
                return;
            }
            // These ids are the ones onCreate gives the two buttons; a click from any other view
            // does nothing.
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
        // A missing or null extra ends the page at once, so every later method can read context
        // without a null check.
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
        // The transition handler's condition lambda always yields true, so the handler's own check
        // never holds the cover back.
        coverModule = new PhotoMovieCoverModule(this, this, root, textureParent, root, textureView, playerModule,
                new DefaultTransitionHandler(playerModule, () -> true), this);
        // The switcher is registered before clickGate is assigned on the next line, which is why
        // it checks the gate for null before setting the flag.
        coverModule.getTransitionGroup().addListener(new ClickGateSwitcher(this));
        clickGate = new ClickGate();
        // The change row starts on the movie's current play type, and its picks come back through
        // PlayTypeChangeForwarder to applyChange.
        changeModule = new PhotoMovieChangeModule(this, context.mPlayType, new PlayTypeChangeForwarder(this));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.addView(changeModule.view);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button(R.id.photo_movie_edit_cover, R.string.photo_movie_edit_cover));
        buttons.addView(button(R.id.photo_movie_edit_next, R.string.photo_movie_edit_next));
        bar.addView(buttons);
        // The bar spans the full width and sits at the bottom of the root frame, drawn over the
        // player.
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
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(clickGate);
        // Zero width with weight 1 splits the row equally between the two buttons.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** The cover picker slides in with the player in it; the page's bar steps aside. */
    void openCover() {
        // The handler is attached first; then enter start and end are called back to back, with no
        // animation time between them in this method.
        coverModule.transitionHandler.attach(coverModule);
        bottomBar.setVisibility(View.GONE);
        coverModule.getTransitionGroup().onEnterStart();
        coverModule.getTransitionGroup().onEnterEnd();
    }

    /** The cover module has taken the player's transition off its group already: it is run back here. */
    private void closeCover() {
        // The player's own transition exits before the group's, and the bar is shown again only
        // after both have finished.
        playerModule.getTransition().onExitStart();
        playerModule.getTransition().onExitEnd();
        coverModule.getTransitionGroup().onExitStart();
        coverModule.getTransitionGroup().onExitEnd();
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirm() {
        // Confirm stores nothing here; like cancel, it only closes the picker.
        closeCover();
    }

    @Override
    public void onCancel() {
        closeCover();
    }

    /** The change row picked another play type. */
    public void applyChange(int playType) {
        // Only the new play type reaches the player; the change callback's second value is dropped
        // before this call.
        playerModule.setPlayType(playType);
    }

    public static final class PlayerFilterCallback implements EditSettings.FilterCallback {
        public static ChangeQuickRedirect quickRedirect;
        final PhotoMovieEditActivity activity;

        @Override
        public final void onFilterScrolled(Filter filter, Filter filter2, float f) {
            // Each layer of the chain (this callback, player module, presenter, player) first asks
            // PatchProxy with the same arguments; when the answer is supported, that layer returns
            // and the layers below are not reached.
            if (PatchProxy.proxy(new Object[]{filter, filter2, f}, this, quickRedirect, false, 147789).isSupported) {
                return;
            }
            PhotoMoviePlayerModule playerModule = this.activity.playerModule;
            String filterFilePath = filter.getFilterFilePath();
            String filterFilePath2 = filter2.getFilterFilePath();
            if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, playerModule, PhotoMoviePlayerModule.patchRedirect, false, 148092).isSupported) {
                return;
            }
            PhotoMoviePlayerPresenter photoMoviePlayerPresenter = playerModule.presenter;
            if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, photoMoviePlayerPresenter, PhotoMoviePlayerPresenter.patchRedirect, false, 148103).isSupported) {
                return;
            }
            PhotoMoviePlayer player = photoMoviePlayerPresenter.player;
            if (PatchProxy.proxy(new Object[]{filterFilePath, filterFilePath2, f}, player, PhotoMoviePlayer.patchRedirect, false, 43008).isSupported) {
                return;
            }
            // The native player gets both filters' paths and the position f between them, so it
            // can show the two mixed while the user scrolls.
            player.nativeSetFilter(player.nativeHandle, filterFilePath, filterFilePath2, f);
        }

        PlayerFilterCallback(PhotoMovieEditActivity photoMovieEditActivity) {
            this.activity = photoMovieEditActivity;
        }

        @Override
        public final void onFilterSelected(Filter filter) {
            if (PatchProxy.proxy(new Object[]{filter}, this, quickRedirect, false, 147788).isSupported) {
                return;
            }
            // The current filter is recorded before the player-module guard, so it is kept even if
            // a later guard returns early.
            this.activity.filterController.setCurrentFilter(filter);
            PhotoMoviePlayerModule playerModule = this.activity.playerModule;
            if (PatchProxy.proxy(new Object[]{filter}, playerModule, PhotoMoviePlayerModule.patchRedirect, false, 148088).isSupported) {
                return;
            }
            PhotoMoviePlayerPresenter photoMoviePlayerPresenter = playerModule.presenter;
            if (PatchProxy.proxy(new Object[]{filter}, photoMoviePlayerPresenter, PhotoMoviePlayerPresenter.patchRedirect, false, 148099).isSupported) {
                return;
            }
            String filterFilePath = filter.getFilterFilePath();
            photoMoviePlayerPresenter.player.setFilter(filterFilePath);
            // After the player switches, the presenter's context keeps the filter's path, English
            // name and id; later steps read the filter from there.
            photoMoviePlayerPresenter.context.mFilterPath = filterFilePath;
            photoMoviePlayerPresenter.context.mFilterName = filter.getEnName();
            photoMoviePlayerPresenter.context.mFilterId = filter.getId();
        }
    }

    /**
     * Turns the activity's click gate off while a transition runs and back on when it
     * finishes.
     */
    public static final class ClickGateSwitcher extends TransitionListener.Adapter {
        public static ChangeQuickRedirect quickRedirect;
        final PhotoMovieEditActivity activity;

        ClickGateSwitcher(PhotoMovieEditActivity photoMovieEditActivity) {
            this.activity = photoMovieEditActivity;
        }

        @Override
        public final void onTransitionStarted() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147791).isSupported) {
                return;
            }
            // The adapter's default runs before the gate is closed; the finish handler below
            // reopens the gate the same way.
            super.onTransitionStarted();
            // The gate may be null. The flag is set only when the gate exists.
            if (this.activity.clickGate != null) {
                this.activity.clickGate.enabled = false;
            }
        }

        @Override
        public final void onTransitionFinished() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147790).isSupported) {
                return;
            }
            super.onTransitionFinished();
            if (this.activity.clickGate != null) {
                this.activity.clickGate.enabled = true;
            }
        }
    }

    public static final class PlayTypeChangeForwarder implements PhotoMovieChangeModule.ChangeCallback {
        public static ChangeQuickRedirect quickRedirect;
        final PhotoMovieEditActivity activity;

        PlayTypeChangeForwarder(PhotoMovieEditActivity photoMovieEditActivity) {
            this.activity = photoMovieEditActivity;
        }

        @Override
        public final void onChange(int i, int i2) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 147792).isSupported) {
                return;
            }
            // The first value is taken as the new play type and the second is ignored.
            this.activity.applyChange(i);
        }
    }

    public static final class PatchRedirectHolder {
        public static ChangeQuickRedirect quickRedirect;
    }
}
