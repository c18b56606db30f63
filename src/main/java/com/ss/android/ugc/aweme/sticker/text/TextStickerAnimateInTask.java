/*
 * Runs on a Looper thread, as ValueAnimator needs, and TextStickerPresenter posts it to the main
 * handler. It marks the view as animating, then builds one animator: the two update listeners and
 * the end listener each get this task and the view, and the first also gets the stored offsets,
 * rotation and scale.
 */
package com.ss.android.ugc.aweme.sticker.text;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

/**
 * The text sticker presenter's animation: one pass from 0 to 1 moves, turns and scales the sticker
 * (TextStickerAnimUpdateListener), fades it in (TextStickerAlphaUpdateListener) and ends its
 * animating state (TextStickerAnimEndListener).
 */
public final class TextStickerAnimateInTask implements Runnable {
    /**
     * Package-visible like the constructor, so only this package builds or times the task.
     */
    static final long DURATION_MS = 300L;

    private final TextStickerView textView;
    private final float translateDistanceX;
    private final float translateDistanceY;
    private final float rotationAngle;
    private final float scaleFactor;

    TextStickerAnimateInTask(TextStickerView textView, float translateDistanceX, float translateDistanceY,
            float rotationAngle, float scaleFactor) {
        this.textView = textView;
        this.translateDistanceX = translateDistanceX;
        this.translateDistanceY = translateDistanceY;
        this.rotationAngle = rotationAngle;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void run() {
        // Set before start(), so the view counts as animating from the first frame on.
        textView.setAnimating(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new TextStickerAnimUpdateListener(this, translateDistanceX, translateDistanceY,
                textView, rotationAngle, scaleFactor));
        animator.addUpdateListener(new TextStickerAlphaUpdateListener(this, textView));
        animator.addListener(new TextStickerAnimEndListener(this, textView));
        animator.start();
    }
}
