package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.cover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import java.util.Map;

import dmt.av.video.EditorState;

/**
 * The cover chooser (opened by the publish page's cover button with its edit model): the video's
 * frame at the picked time over the page, the frame strip (VEChooseVideoCoverFragment) below it.
 * When the strip shows, the preview shrinks to make room for it; a time picked on the strip seeks
 * the preview there, and Confirm gives it back as the result (KEY_COVER_TIME).
 */
public class ChooseCoverActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect patchRedirect;

    static final String KEY_EDIT_MODEL = "KEY_VIDEO_PUBLISH_EDIT_MODEL";
    /** The result: the picked cover's time in the video, in ms. */
    public static final String KEY_COVER_TIME = "KEY_VIDEO_COVER_TIME";

    EditSession editModel;
    ChooseCoverPresenter presenter;
    /** The params of the page's prepare-done event, filled anew on each event. */
    Map<String, Object> params;
    FrameLayout previewLayout;
    public ImageView coverView;
    TextView subtitleView;
    /** Hands the strip's picked time back. */
    public android.widget.Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editModel = (EditSession) getIntent().getSerializableExtra(KEY_EDIT_MODEL);
        if (editModel == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        previewLayout = new FrameLayout(this);
        coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewLayout.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        subtitleView = new TextView(this);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setVisibility(View.GONE);
        previewLayout.addView(subtitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(previewLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout strip = new FrameLayout(this);
        strip.setId(android.R.id.widget_frame);
        root.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Confirm hands the strip's picked time back to the publish page.
        confirmButton = new android.widget.Button(this);
        confirmButton.setText("Confirm");
        confirmButton.setOnClickListener(v -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(strip.getId());
            long time = fragment instanceof VEChooseVideoCoverFragment ? ((VEChooseVideoCoverFragment) fragment).getCoverTimeMillis() : 0L;
            setResult(RESULT_OK, new android.content.Intent().putExtra(KEY_COVER_TIME, time));
            finish();
        });
        root.addView(confirmButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        presenter = new ChooseCoverPresenter(editModel, previewLayout);
        presenter.prepareDoneEvent.observe(this, new ChooseCoverActivity$$Lambda$0(this));
        presenter.coverVisible.observe(this, new ChooseCoverActivity$$Lambda$1(this));
        presenter.coverBitmap.observe(this, new ChooseCoverActivity$$Lambda$2(this));
        ChooseCoverViewModel viewModel = ViewModelProviders.of(this).get(ChooseCoverViewModel.class);
        viewModel.getEditorState().observe(this, state -> {
            if (state != null && state.op == EditorState.OP_SEEK) {
                presenter.showFrameAt(state.time);
            }
        });
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ChooseVideoCoverFragmentLifecycleCallbacks(this), false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(strip.getId(), new VEChooseVideoCoverFragment()).commit();
        }
        presenter.showFrameAt(0L);
    }

    /** The preview was laid out at (left, top, width, height): the subtitle over it scales with it. */
    void onLayoutChanged(int left, int top, int width, int height) {
        View root = (View) previewLayout.getParent();
        if (root.getWidth() > 0) {
            float scale = (float) width / root.getWidth();
            subtitleView.setScaleX(scale);
            subtitleView.setScaleY(scale);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    /** Follows the frame strip: once its view is made, the preview shrinks above it. */
    static final class ChooseVideoCoverFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        final ChooseCoverActivity activity;
        private VEChooseVideoCoverFragment shownFragment;

        ChooseVideoCoverFragmentLifecycleCallbacks(ChooseCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (f instanceof VEChooseVideoCoverFragment) {
                v.post(new ShowCoverFragmentRunnable(this, (VEChooseVideoCoverFragment) f));
            }
        }

        /**
         * Shrinks the preview from the page's full width to the room above the strip, centred, its
         * top moving down to the margin left above it.
         */
        void showCover(VEChooseVideoCoverFragment fragment) {
            shownFragment = fragment;
            View root = (View) activity.previewLayout.getParent();
            int width = root.getWidth();
            int height = root.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            EditSession model = activity.editModel;
            float ratio = model.mVideoWidth > 0 && model.mVideoHeight > 0 ? (float) model.mVideoWidth / model.mVideoHeight : 9f / 16f;
            View strip = fragment.getView();
            int stripHeight = strip != null && strip.getHeight() > 0 ? strip.getHeight() : height / 5;
            float startHeight = Math.min(height, width / ratio);
            float endHeight = (height - stripHeight) * 0.8f;
            int topMargin = (int) ((height - stripHeight - endHeight) / 2);
            ValueAnimator animator = ValueAnimator.ofFloat(startHeight, endHeight);
            animator.setDuration(300L);
            animator.addUpdateListener(new ChooseCoverActivity$ChooseVideoCoverFragmentLifecycleCallbacks$1(this, ratio, width, topMargin));
            animator.start();
        }

        /** The strip follows the preview: it sits right below it. */
        void dispatchLayout(int left, int top, int width, int height) {
            View strip = shownFragment != null ? shownFragment.getView() : null;
            if (strip != null) {
                strip.setY(top + height);
            }
        }

        /**
         * Lays the preview out in a column of stepSize from offset, padding kept on each side, no
         * taller than height (the animated value), its top moving to topMargin.
         */
        void onCoverAnimationUpdate(float scale, int height, int offset, int topMargin, int stepSize, int padding, ValueAnimator animation) {
            float previewHeight = Math.min((Float) animation.getAnimatedValue(), (float) height);
            float previewWidth = Math.min(previewHeight * scale, (float) (stepSize - 2 * padding));
            int left = (int) (offset + padding + (stepSize - 2 * padding - previewWidth) / 2f);
            int top = (int) (topMargin * animation.getAnimatedFraction());
            activity.presenter.layoutSink.layout(left, top, (int) previewWidth, (int) previewHeight);
            dispatchLayout(left, top, (int) previewWidth, (int) previewHeight);
            activity.onLayoutChanged(left, top, (int) previewWidth, (int) previewHeight);
        }
    }
}
