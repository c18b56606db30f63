/*
 * Shows a cover chooser for the video in the EditSession passed in the intent. onCreate builds the
 * views in code, ties the presenter's LiveData to three nested observers, registers fragment
 * callbacks and adds the frame strip fragment. Once the strip's view exists, showCover animates
 * the preview down to the room above it. Each animation frame sends one rounded box to the
 * presenter's layoutSink, to the strip (through dispatchLayout) and to onLayoutChanged, which
 * scales the subtitle. The presenter must exist before the observers and callbacks run, since they
 * all reach it through the activity.
 */
package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.log.AppLog2;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.cover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule;
import com.ss.android.ugc.aweme.shortvideo.thumb.CoverLayoutSink;

import java.util.HashMap;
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
    /**
     * The redirect the observers pass to PatchProxy for the activity's own steps; when PatchProxy
     * reports such a call as supported, that observer's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The intent extra that carries the EditSession; without it onCreate finishes at once.
     */
    static final String KEY_EDIT_MODEL = "KEY_VIDEO_PUBLISH_EDIT_MODEL";
    /** The result: the picked cover's time in the video, in ms. */
    public static final String KEY_COVER_TIME = "KEY_VIDEO_COVER_TIME";

    /**
     * Read by showCover for the video's aspect ratio.
     */
    EditSession editModel;
    /**
     * Made in onCreate and released in onDestroy; its layoutSink gets every preview box during the
     * shrink, and its LiveData drive the three observers.
     */
    ChooseCoverPresenter presenter;
    /** The params of the page's prepare-done event, filled anew on each event. */
    Map<String, Object> params;
    /**
     * Its parent is the root frame, whose size showCover and onLayoutChanged measure against.
     */
    FrameLayout previewLayout;
    public ImageView coverView;
    /**
     * Starts GONE; SubtitleModule binds it on prepare-done, and onLayoutChanged scales it with the
     * preview.
     */
    TextView subtitleView;
    /** Hands the strip's picked time back. */
    public android.widget.Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editModel = (EditSession) getIntent().getSerializableExtra(KEY_EDIT_MODEL);
        // With no edit model there is nothing to preview, so the page closes before any view or
        // presenter is made; onDestroy's null check covers this exit.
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
        // The strip frame needs an id so the fragment can be added into it and Confirm can find it
        // again; a framework id serves because the page has no layout resource.
        strip.setId(android.R.id.widget_frame);
        root.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Confirm hands the strip's picked time back to the publish page.
        confirmButton = new android.widget.Button(this);
        confirmButton.setText("Confirm");
        confirmButton.setOnClickListener(v -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(strip.getId());
            // If the strip fragment is not there, the cover time falls back to 0 ms.
            long time = fragment instanceof VEChooseVideoCoverFragment ? ((VEChooseVideoCoverFragment) fragment).getCoverTimeMillis() : 0L;
            setResult(RESULT_OK, new android.content.Intent().putExtra(KEY_COVER_TIME, time));
            finish();
        });
        root.addView(confirmButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        presenter = new ChooseCoverPresenter(editModel, previewLayout);
        // The activity is the lifecycle owner, so these observers stop with it.
        presenter.prepareDoneEvent.observe(this, new PrepareDoneObserver(this));
        presenter.coverVisible.observe(this, new CoverVisibleObserver(this));
        presenter.coverBitmap.observe(this, new CoverBitmapObserver(this));
        ChooseCoverViewModel viewModel = ViewModelProviders.of(this).get(ChooseCoverViewModel.class);
        // The view model is scoped to this activity; only seek states move the preview, and every
        // other editor state is ignored.
        viewModel.getEditorState().observe(this, state -> {
            if (state != null && state.op == EditorState.OP_SEEK) {
                presenter.showFrameAt(state.time);
            }
        });
        // Registered before the strip is added, so the callback sees that fragment's view being
        // created.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new ChooseVideoCoverFragmentLifecycleCallbacks(this), false);
        // On re-creation the fragment manager restores the strip itself; adding it again would put
        // a second fragment in the same frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(strip.getId(), new VEChooseVideoCoverFragment()).commit();
        }
        // The preview starts on the first frame, which matches Confirm's 0 ms fallback.
        presenter.showFrameAt(0L);
    }

    /** The preview was laid out at (left, top, width, height): the subtitle over it scales with it. */
    void onLayoutChanged(int left, int top, int width, int height) {
        View root = (View) previewLayout.getParent();
        // Before the root is measured its width is 0, so the subtitle keeps its scale and no
        // division by zero happens.
        if (root.getWidth() > 0) {
            // Preview width over the full root width, e.g. 691 / 1080 ≈ 0.64.
            float scale = (float) width / root.getWidth();
            subtitleView.setScaleX(scale);
            subtitleView.setScaleY(scale);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early for lack of an edit model.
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
                // Posting waits until the strip's view has been through layout, so its height can
                // be read.
                v.post(new ShowCoverFragmentRunnable(this, (VEChooseVideoCoverFragment) f));
            }
        }

        /**
         * Shrinks the preview from the page's full width to the room above the strip, centred, its
         * top moving down to the margin left above it.
         */
        void showCover(VEChooseVideoCoverFragment fragment) {
            // Kept so dispatchLayout can move the strip's view on each animation frame.
            shownFragment = fragment;
            View root = (View) activity.previewLayout.getParent();
            int width = root.getWidth();
            int height = root.getHeight();
            // With an unmeasured root no animation runs and the preview stays full size.
            if (width <= 0 || height <= 0) {
                return;
            }
            EditSession model = activity.editModel;
            // Width over height, falling back to 9:16 (0.5625) when the model has no dimensions.
            float ratio = model.mVideoWidth > 0 && model.mVideoHeight > 0 ? (float) model.mVideoWidth / model.mVideoHeight : 9f / 16f;
            View strip = fragment.getView();
            // An unmeasured strip is taken as a fifth of the root height.
            int stripHeight = strip != null && strip.getHeight() > 0 ? strip.getHeight() : height / 5;
            // E.g. root 1080x1920, ratio 0.5625, strip 384: start min(1920, 1080 / 0.5625 = 1920)
            // = 1920, end (1920 - 384) * 0.8 = 1228.8, topMargin (1536 - 1228.8) / 2 = 153.
            float startHeight = Math.min(height, width / ratio);
            float endHeight = (height - stripHeight) * 0.8f;
            int topMargin = (int) ((height - stripHeight - endHeight) / 2);
            ValueAnimator animator = ValueAnimator.ofFloat(startHeight, endHeight);
            animator.setDuration(300L);
            // The listener keeps topMargin in its height field; the value it animates is the
            // preview height.
            animator.addUpdateListener(new PreviewShrinkListener(this, ratio, width, topMargin));
            animator.start();
        }

        /** The strip follows the preview: it sits right below it. */
        void dispatchLayout(int left, int top, int width, int height) {
            View strip = shownFragment != null ? shownFragment.getView() : null;
            if (strip != null) {
                // setY moves the strip by translation, so it follows the preview without a new
                // layout pass.
                strip.setY(top + height);
            }
        }

        /**
         * Lays the preview out in a column of stepSize from offset, padding kept on each side, no
         * taller than height (the animated value), its top moving to topMargin.
         */
        void onCoverAnimationUpdate(float scale, int height, int offset, int topMargin, int stepSize, int padding, ValueAnimator animation) {
            // The animated value is capped at height; the width follows the aspect scale but never
            // exceeds the column less its padding, e.g. stepSize 1080, padding 0, value 1228.8,
            // scale 0.5625 gives width 691 and left 194.
            float previewHeight = Math.min((Float) animation.getAnimatedValue(), (float) height);
            float previewWidth = Math.min(previewHeight * scale, (float) (stepSize - 2 * padding));
            int left = (int) (offset + padding + (stepSize - 2 * padding - previewWidth) / 2f);
            // The top grows with the animation fraction, from 0 to topMargin.
            int top = (int) (topMargin * animation.getAnimatedFraction());
            activity.presenter.layoutSink.layout(left, top, (int) previewWidth, (int) previewHeight);
            dispatchLayout(left, top, (int) previewWidth, (int) previewHeight);
            activity.onLayoutChanged(left, top, (int) previewWidth, (int) previewHeight);
        }

        public static final class PreviewShrinkListener implements ValueAnimator.AnimatorUpdateListener {
            public static ChangeQuickRedirect patchRedirect;
            final ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks;
            final float scale;
            final int width;
            final int height;

            PreviewShrinkListener(ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks
                    callbacks, float scale, int width, int height) {
                this.callbacks = callbacks;
                this.scale = scale;
                this.width = width;
                this.height = height;
            }

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // When PatchProxy reports the call as supported, nothing here lays out the frame.
                if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 182940).isSupported) {
                    return;
                } else {
                    float p = animation.getAnimatedFraction();
                    // Here width holds the animated preview height and height the top margin; e.g.
                    // fraction 1, value 1228.8, ratio 0.5625, root width 1080 give width 691, left
                    // (1080 - 691.2) / 2 = 194 and top 153.
                    float width = (Float) animation.getAnimatedValue();
                    float height = (float) this.height;
                    float scaleDown = width * scale;
                    float left = ((float) this.width - scaleDown) / 2.0F;
                    float top = height * p;
                    CoverLayoutSink layoutSink = callbacks.activity.presenter.layoutSink;
                    int leftPx = (int) left;
                    int topPx = (int) top;
                    int widthPx = (int) scaleDown;
                    int heightPx = (int) width;
                    // The sink, the strip and the subtitle get the same rounded box on each frame,
                    // so they stay aligned.
                    layoutSink.layout(leftPx, topPx, widthPx, heightPx);
                    callbacks.dispatchLayout(leftPx, topPx, widthPx, heightPx);
                    callbacks.activity.onLayoutChanged(leftPx, topPx, widthPx, heightPx);
                }
            }
        }
    }

    public static final class PrepareDoneObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final ChooseCoverActivity activity;

        PrepareDoneObserver(ChooseCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object value) {
            // Two checks run in turn, first against the observer's own redirect, then the
            // activity's; either one being supported skips the work.
            if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182933).isSupported) {
                return;
            } else {
                ChooseCoverActivity target = this.activity;
                Void event = (Void) value;
                if (!PatchProxy.proxy(
                        new Object[]{event},
                        target,
                        ChooseCoverActivity.patchRedirect,
                        false,
                        182971).isSupported) {
                    AppLog2.log("receive prepare done event in publish preview page");
                    // One map is reused and cleared on each event, so entries from an earlier
                    // prepare-done never reach the new bindings.
                    if (target.params == null) {
                        target.params = new HashMap<>();
                    } else {
                        target.params.clear();
                    }

                    // The presenter and SubtitleModule receive the same map, the presenter first.
                    target.presenter.bind(target.params);
                    SubtitleModule.bind(
                            target.presenter.layoutSink,
                            AppContextHolder.appContext,
                            target.subtitleView,
                            target.params);
                }
            }
        }
    }

    public static final class CoverVisibleObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final ChooseCoverActivity activity;

        CoverVisibleObserver(ChooseCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182934).isSupported) {
                return;
            } else {
                ChooseCoverActivity target = this.activity;
                Boolean visible = (Boolean) value;
                // The second check is against the activity's redirect, as in PrepareDoneObserver.
                if (!PatchProxy.proxy(
                        new Object[]{visible},
                        target,
                        ChooseCoverActivity.patchRedirect,
                        false,
                        182954).isSupported) {
                    ImageView coverView = target.coverView;
                    int visibility;
                    // A hidden cover is GONE, so it also gives up its layout space.
                    if (visible) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }

                    coverView.setVisibility(visibility);
                }
            }
        }
    }

    public static final class CoverBitmapObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;
        private final ChooseCoverActivity activity;

        CoverBitmapObserver(ChooseCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object value) {
            if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182935).isSupported) {
                return;
            } else {
                ChooseCoverActivity target = this.activity;
                Bitmap bitmap = (Bitmap) value;
                if (!PatchProxy.proxy(
                        new Object[]{bitmap},
                        target,
                        ChooseCoverActivity.patchRedirect,
                        false,
                        182951).isSupported) {
                    // A null bitmap leaves the ImageView with no image.
                    target.coverView.setImageBitmap(bitmap);
                }
            }
        }
    }

    public static final class RedirectHolder {
        public static ChangeQuickRedirect patchRedirect;
    }
}
