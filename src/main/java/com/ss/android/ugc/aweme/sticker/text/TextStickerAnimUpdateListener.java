/*
 * Moves, rotates and scales a text sticker view step by step on each frame of a float animator.
 * For each frame the target totals are the animated value times each configured amount. The last*
 * fields hold what has been applied so far, and each frame applies only the difference, or the
 * ratio for scale. As a result, the view's net change since the start equals the current frame's
 * totals. The state is never reset, so one instance fits one animation run.
 */
package com.ss.android.ugc.aweme.sticker.text;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

public final class TextStickerAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final TextStickerAnimateInTask outer;
    final float translateDistanceX;
    final float translateDistanceY;
    final TextStickerView textView;
    final float rotationAngle;
    final float scaleFactor;
    /**
     * These start at 0, meaning nothing has been applied yet.
     */
    float lastTranslateX;
    float lastTranslateY;
    float lastRotation;
    float lastScale;

    TextStickerAnimUpdateListener(TextStickerAnimateInTask outer, float translateDistanceX, float translateDistanceY, TextStickerView textView, float rotationAngle, float scaleFactor) {
        this.outer = outer;
        this.translateDistanceX = translateDistanceX;
        this.translateDistanceY = translateDistanceY;
        this.textView = textView;
        this.rotationAngle = rotationAngle;
        this.scaleFactor = scaleFactor;
        // Starting at 1 makes the first scale step a ratio against no change: scale / 1.
        lastScale = 1;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 186608).isSupported)
            return;
        // apply only the change since the previous frame
        float value = -(float)valueAnimator.getAnimatedValue();
        // Example: with distance 100, a value of 0.5 moves by -50; a next value of 0.2 gives -20,
        // so moveBy applies +30.
        float translateX = value * translateDistanceX;
        // Y uses the same value as X, which keeps the move on a straight line.
        float translateY = value * translateDistanceY;
        textView.moveBy(translateX - lastTranslateX, translateY - lastTranslateY);
        lastTranslateX = translateX;
        lastTranslateY = translateY;
        float rotation = (float)valueAnimator.getAnimatedValue() * rotationAngle;
        // Negating the delta keeps the net rotation at -value times rotationAngle, the same sign
        // as the translation.
        textView.rotateBy(-(rotation - lastRotation));
        lastRotation = rotation;
        float scale = (float)valueAnimator.getAnimatedValue() * scaleFactor;
        // A zero scale is skipped so lastScale never becomes 0 and the next ratio never divides by
        // zero. With factor 2, values 0.5 and then 0.25 give scaleBy(1) and then scaleBy(0.5).
        if (scale != 0) {
            textView.scaleBy(scale / lastScale);
            lastScale = scale;
        }
    }
}
