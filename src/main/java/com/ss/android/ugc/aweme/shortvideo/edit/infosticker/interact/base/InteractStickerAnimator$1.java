package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;

/**
 * Turns the animated value into translate, rotate and scale steps on one sticker view, keeping the
 * previous frame's values so each step is relative.
 */
public final class InteractStickerAnimator$1 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final InteractStickerAnimator owner;
    final float baseWidth;
    final float baseHeight;
    final float rotationDegrees;
    final float scaleTarget;
    final InteractStickerView view;
    float lastTranslateX;
    float lastTranslateY;
    float lastRotation;
    float lastScale;

    InteractStickerAnimator$1(final InteractStickerAnimator animator,
        final float width,
        final float height,
        final InteractStickerView stickerView,
        final float rotation,
        final float scale) {
        this.owner = animator;
        this.baseWidth = width;
        this.baseHeight = height;
        this.view = stickerView;
        this.rotationDegrees = rotation;
        this.scaleTarget = scale;
        // Starting lastScale at 1 makes the first frame's scale ratio equal the absolute scale.
        this.lastScale = 1.0f;
    }

    public final void onAnimationUpdate(final ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[] {animation}, this, patchRedirect, false, 175798).isSupported) {
            return;
        }
        // Each frame applies only the change since the previous frame
        final float translateX = -((Float) animation.getAnimatedValue()).floatValue() * this.baseWidth;
        // translateY keeps the baseHeight to baseWidth ratio, so the view moves along its
        // diagonal. For example, value 0.5, width 200 and height 100 give (-100, -50). A zero
        // baseWidth makes this NaN.
        final float translateY = this.baseHeight * translateX / this.baseWidth;
        this.view.translate(translateX - this.lastTranslateX, translateY - this.lastTranslateY);
        this.view.updateLayout();
        this.lastTranslateX = translateX;
        this.lastTranslateY = translateY;
        final float rotation = ((Float) animation.getAnimatedValue()).floatValue() * this.rotationDegrees;
        this.view.rotate(-(rotation - this.lastRotation));
        this.lastRotation = rotation;
        final float scale = ((Float) animation.getAnimatedValue()).floatValue() * this.scaleTarget;
        // A zero scale is skipped because the next frame divides by lastScale, which then keeps
        // its previous value.
        if (scale == 0.0f) {
            return;
        }
        this.view.scale(scale / this.lastScale);
        this.lastScale = scale;
    }
}
