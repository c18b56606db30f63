package com.ss.android.ugc.aweme.shortvideo.ui;

import android.animation.ValueAnimator;

/**
 * Follows the fade to half opacity of a PressFadeFrameLayout child. The animator sets the child's
 * alpha itself (and the view redraws on that), so no frame needs more from this listener.
 */
final class ChildFadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    static final ChildFadeOutUpdateListener INSTANCE = new ChildFadeOutUpdateListener();

    private ChildFadeOutUpdateListener() {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
