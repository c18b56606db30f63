/*
 * Follows the expand animator frame by frame, giving each animated value to the tip helper as the
 * tip's scale.
 */
package com.ss.android.ugc.aweme.shortvideo.record.reaction;

import android.animation.ValueAnimator;

/** Scales the reaction tip as ReactionModel's expand animation runs. */
final class ExpandTipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ReactionModel model;

    ExpandTipAnimatorListener(ReactionModel model) {
        this.model = model;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // A null helper only skips this frame; the animation itself runs on.
        if (model.tipHelper != null) {
            model.tipHelper.scale((Float) animator.getAnimatedValue());
        }
    }
}
