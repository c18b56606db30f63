package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import android.animation.ValueAnimator;

/**
 * The timeline's part in a clip reorder: while clips are being reordered (fade out) the timeline
 * fades away, and back in afterwards; each frame comes through VEAnimatorUpdateListener, and the
 * end, posted (VEVideoEditRunnable), redraws the timeline. Our guess from the callers' names;
 * nothing in the first commit starts a reorder on the timeline yet.
 */
public class VEVideoEditController {
    private static final long DURATION_MS = 200L;
    private final VEVideoEditViewV2 editView;

    public VEVideoEditController(VEVideoEditViewV2 editView) {
        this.editView = editView;
    }

    public void animateReorderViews(boolean fadeOut) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new VEAnimatorUpdateListener(this, fadeOut));
        animator.setDuration(DURATION_MS);
        animator.start();
        editView.postDelayed(new VEVideoEditRunnable(this), DURATION_MS);
    }

    final void onReorderAnimationUpdate(boolean fadeOut, ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        editView.setAlpha(fadeOut ? 1f - fraction : fraction);
    }

    final void onPostedRun() {
        editView.invalidate();
    }
}
