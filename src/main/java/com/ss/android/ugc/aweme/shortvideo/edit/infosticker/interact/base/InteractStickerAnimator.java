package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;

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
        if (stickerView.currentAnimator != null) {
            stickerView.currentAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new InteractStickerAnimator$1(this, width, height, stickerView, rotation, scale));
        animator.addListener(new InteractStickerAnimator$2(this, stickerView));
        stickerView.currentAnimator = animator;
        animator.start();
    }

    public void fadeIn(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new InteractStickerAnimator$3(this, stickerView));
        animator.start();
    }

    /** Posts the hit hint after the sticker's next layout. */
    public void showHit() {
        stickerView.post(new StickerHitNotifier(this));
    }
}
