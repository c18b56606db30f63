package com.ss.android.ugc.aweme.shortvideo.util2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Scales a touched view between two sizes, both axes at once, as its press feedback. */
public final class TouchAnimator {
    private static final long DURATION_MS = 150L;

    private TouchAnimator() {
    }

    public static void animateScale(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        set.setDuration(DURATION_MS);
        set.start();
    }
}
