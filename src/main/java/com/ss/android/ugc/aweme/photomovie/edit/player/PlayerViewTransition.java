/*
 * Animates the photo movie TextureView between full size and a smaller size that fits between a
 * top offset and a bottom offset plus the navigation bar, while hiding or showing the title and
 * footer views. The first progress or reverse call measures the view and fixes its pivot and
 * target scale. Every call then scales both axes linearly with the fraction, reaching the target
 * at 1 and full size at 0. Reverse feeds 1 - f, so the same fraction runs the other way, and the
 * listener, if set, hears only about views shown or hidden.
 */
package com.ss.android.ugc.aweme.photomovie.edit.player;

import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.ugc.aweme.transition.ITransition;
import com.ss.android.ugc.aweme.transition.TransitionListener;

public final class PlayerViewTransition implements ITransition {
    public static ChangeQuickRedirect patchRedirect;
    public TransitionListener listener;
    private int bottomOffset;
    private FrameLayout container;
    private float scaleRatio;
    private View titleView;
    private View view;
    private int viewHeight;
    private int viewWidth;
    private View footerView;

    PlayerViewTransition(FrameLayout frameLayout, View view) {
        this.container = frameLayout;
        this.view = view;
        // Title and footer may be absent from the layout, so both are null-checked wherever they
        // are used.
        this.titleView = frameLayout.findViewById(2131172383);
        this.footerView = frameLayout.findViewById(2131172382);
        // The navigation bar height is added to the bottom offset, both in the target scale and in
        // each step.
        this.bottomOffset = DisplayUtils.getNavBarHeight(this.view.getContext());
    }

    @Override
    public final void showViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148118).isSupported) {
            return;
        }
        if (this.titleView != null) {
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (this.footerView != null) {
            this.footerView.setVisibility(View.VISIBLE);
        }
        if (this.listener != null) {
            this.listener.onViewsShown();
        }
    }

    @Override
    public final void hideViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 148119).isSupported) {
            return;
        }
        if (this.titleView != null) {
            // View.INVISIBLE keeps the views' layout space, so hiding them does not
            // move the player view.
            this.titleView.setVisibility(View.INVISIBLE);
        }
        if (this.footerView != null) {
            this.footerView.setVisibility(View.INVISIBLE);
        }
        if (this.listener != null) {
            this.listener.onViewsHidden();
        }
    }

    @Override
    public final void onTransitionStart() {
    }

    // Measures the view once and derives the pivot and the final scale from the given offsets.
    private void updatePivot(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148123).isSupported) {
            return;
        }
        // A viewHeight of 0 means the view is not measured yet; once measured, the pivot and
        // scaleRatio stay fixed, and offsets from later calls change only the per-step scale.
        if (this.viewHeight == 0) {
            this.viewHeight = this.view.getHeight();
            this.viewWidth = this.view.getWidth();
            // A horizontal pivot at the center keeps the shrink even on the left and right.
            this.view.setPivotX(this.viewWidth / 2);
            // Example: viewHeight 1000, top offset i 100, bottom offset i2 60 and a navigation bar
            // of 40 give (1000 - 60 - 40 - 100) / 1000 = 0.8.
            this.scaleRatio = ((float) (((this.viewHeight - i2) - this.bottomOffset) - i)) * 1.0f / ((float) this.viewHeight);
            // The top edge lands at pivotY * (1 - scaleRatio). With the numbers above, pivot 100 /
            // 0.2 = 500 puts the top at 100 and the bottom at 900.
            this.view.setPivotY(((float) i) / (1.0f - this.scaleRatio));
        }
    }

    @Override
    public final void onTransitionProgress(float f, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148121).isSupported) {
            return;
        }
        // The pivot must be set before the first scale, since applyScale divides by the measured
        // width and height.
        updatePivot(i, i2);
        applyScale(f, i, i2);
    }

    @Override
    public final void onTransitionReverse(float f, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148122).isSupported) {
            return;
        }
        updatePivot(i, i2);
        applyScale(1.0f - f, i, i2);
    }

    @Override
    public final void onTransitionEnd() {
    }

    private void applyScale(float f, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 148120).isSupported) {
            return;
        }
        float totalOffset = (float) (i + i2 + this.bottomOffset);
        // With updatePivot's example at f 0.5, totalOffset 200 gives scaleY (1000 - 100) / 1000 =
        // 0.9. At f 1 scaleY reaches 800 / 1000 = scaleRatio, and scaleX reaches it too, because
        // viewWidth * (1 - scaleRatio) is subtracted in full.
        this.view.setScaleY((((float) this.viewHeight) - totalOffset * f) * 1.0f / ((float) this.viewHeight));
        this.view.setScaleX((((float) this.viewWidth) - (((float) this.viewWidth) * (1.0f - this.scaleRatio) * f)) * 1.0f / ((float) this.viewWidth));
    }
}
