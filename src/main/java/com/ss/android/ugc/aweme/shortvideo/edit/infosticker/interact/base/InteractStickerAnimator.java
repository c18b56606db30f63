/*
 * Animates an interactive sticker view in three independent ways: a move-in that shifts it by
 * minus its width and height while turning it and growing it to a target scale, a fade of alpha
 * from 0 to 1, and a hit notifier posted to the view's queue. At most one move-in is kept on the
 * view, in its currentAnimator field, which animateIn sets and AnimatorClearingListener clears
 * when that animator ends. Fades are not tracked there, so starting a move-in never stops a
 * running fade.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;
import com.meituan.robust.PatchProxy;
import android.animation.Animator;

/**
 * Animates one interactive sticker: moving it in along its diagonal while it turns and grows into
 * place, fading it in, and posting its hit hint (the string hitExtra) once its content is laid out.
 */
public class InteractStickerAnimator {
    public static ChangeQuickRedirect patchRedirect;
    final InteractStickerView stickerView;
    final InteractStickerHitViewModel hitViewModel;
    private final int hitExtra;

    public InteractStickerAnimator(InteractStickerView stickerView, InteractStickerHitViewModel hitViewModel,
        int hitExtra) {
        this.stickerView = stickerView;
        this.hitViewModel = hitViewModel;
        this.hitExtra = hitExtra;
    }

    public int getHitExtra() {
        return hitExtra;
    }

    /** Moves the sticker by its size times the animated value, turning and scaling it as it goes. */
    public void animateIn(float width, float height, float rotation, float scale, long duration) {
        // The old animator must be cancelled before the new one is stored: cancel ends it at once,
        // so its clearing listener nulls currentAnimator now; in the other order that listener
        // would wipe out the new animator.
        if (stickerView.currentAnimator != null) {
            stickerView.currentAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new MoveInUpdateListener(this, width, height, stickerView, rotation, scale));
        animator.addListener(new AnimatorClearingListener(this, stickerView));
        stickerView.currentAnimator = animator;
        animator.start();
    }

    /**
     * Nothing keeps or cancels this animator, so two overlapping fades both write the alpha on
     * every frame.
     */
    public void fadeIn(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new FadeInUpdateListener(this, stickerView));
        animator.start();
    }

    /** Posts the hit hint after the sticker's next layout. */
    public void showHit() {
        // post runs the notifier later on the view's queue, after the work already queued there.
        stickerView.post(new StickerHitNotifier(this));
    }

    public static final class MoveInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect patchRedirect;
        final InteractStickerAnimator owner;
        final float baseWidth;
        final float baseHeight;
        final float rotationDegrees;
        final float scaleTarget;
        final InteractStickerView view;
        /**
         * Running totals already applied to the view; lastScale starts at 1 so the first scale
         * factor is taken against the view's starting scale.
         */
        float lastTranslateX;
        float lastTranslateY;
        float lastRotation;
        float lastScale;

        MoveInUpdateListener(final InteractStickerAnimator animator,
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
            this.lastScale = 1.0f;
        }

        public final void onAnimationUpdate(final ValueAnimator animation) {
            // When a patch registered in patchRedirect handles this call, the body below is
            // skipped.
            if (PatchProxy.proxy(new Object[] {animation}, this, patchRedirect, false, 175798).isSupported) {
                return;
            }
            // Each frame applies only the change since the previous frame
            final float translateX = -((Float) animation.getAnimatedValue()).floatValue() * this.baseWidth;
            // Y follows the sticker's diagonal: with width 100 and height 50, fraction 0.5 gives x
            // -50 and y 50 * -50 / 100 = -25; fraction 1 then adds another -50 and -25, ending at
            // (-100, -50).
            final float translateY = this.baseHeight * translateX / this.baseWidth;
            this.view.translate(translateX - this.lastTranslateX, translateY - this.lastTranslateY);
            this.view.updateLayout();
            this.lastTranslateX = translateX;
            this.lastTranslateY = translateY;
            final float rotation = ((Float) animation.getAnimatedValue()).floatValue() * this.rotationDegrees;
            // Negated, so the sticker ends up turned by minus rotationDegrees in total.
            this.view.rotate(-(rotation - this.lastRotation));
            this.lastRotation = rotation;
            final float scale = ((Float) animation.getAnimatedValue()).floatValue() * this.scaleTarget;
            // At fraction 0 the scale is 0; skipping it stops the view from collapsing and keeps
            // lastScale nonzero for the next division. With a target of 2, fraction 0.25 scales by
            // 0.5, then fraction 1 by 2 / 0.5 = 4, ending at twice the start.
            if (scale == 0.0f) {
                return;
            }
            this.view.scale(scale / this.lastScale);
            this.lastScale = scale;
        }
    }

    public static final class AnimatorClearingListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect patchRedirect;
        final InteractStickerAnimator owner;
        final InteractStickerView view;

        AnimatorClearingListener(final InteractStickerAnimator animator, final InteractStickerView stickerView) {
            this.owner = animator;
            this.view = stickerView;
        }

        public final void onAnimationStart(final Animator animation) {
        }

        public final void onAnimationEnd(final Animator animation) {
            if (PatchProxy.proxy(new Object[] {animation}, this, AnimatorClearingListener.patchRedirect, false, 175799).isSupported) {
                return;
            }
            // onAnimationEnd also follows a cancel, so a cancelled move-in frees the slot as well.
            this.view.currentAnimator = null;
        }

        public final void onAnimationCancel(final Animator animation) {
        }

        public final void onAnimationRepeat(final Animator animation) {
        }
    }

    public static final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect patchRedirect;
        final InteractStickerAnimator owner;
        final InteractStickerView view;

        FadeInUpdateListener(final InteractStickerAnimator animator, final InteractStickerView stickerView) {
            this.owner = animator;
            this.view = stickerView;
        }

        public final void onAnimationUpdate(final ValueAnimator animation) {
            if (PatchProxy.proxy(new Object[] {animation}, this, FadeInUpdateListener.patchRedirect, false, 175800).isSupported) {
                return;
            }
            // Alpha tracks the animated fraction directly, from 0 (hidden) to 1 (opaque).
            this.view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
        }
    }
}
