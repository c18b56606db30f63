package com.ss.android.ugc.aweme.shortvideo.ui;

import android.animation.ValueAnimator;

/**
 * Follows the fade back to full opacity of a PressFadeFrameLayout child. The animator sets the child's
 * alpha itself (and the view redraws on that), so no frame needs more from this listener.
 */
final class ChildFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    static final ChildFadeInUpdateListener INSTANCE = new ChildFadeInUpdateListener();

    private ChildFadeInUpdateListener() {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
