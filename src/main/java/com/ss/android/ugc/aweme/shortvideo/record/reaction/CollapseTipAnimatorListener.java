/*
 * Follows a value animator frame by frame, passing each animated value to ReactionModel's tip
 * helper as the tip's scale.
 */
package com.ss.android.ugc.aweme.shortvideo.record.reaction;

import android.animation.ValueAnimator;

/** Scales the reaction tip as ReactionModel's collapse animation runs. */
final class CollapseTipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ReactionModel model;

    CollapseTipAnimatorListener(ReactionModel model) {
        this.model = model;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (model.tipHelper != null) {
            // The cast needs a float animator, such as one built with ofFloat.
            model.tipHelper.scale((Float) animator.getAnimatedValue());
        }
    }
}
