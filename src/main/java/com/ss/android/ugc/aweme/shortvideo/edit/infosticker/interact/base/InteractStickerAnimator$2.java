package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;

/**
 * Clears the view's currentAnimator once the animation finishes, so the view no longer holds a
 * finished animator.
 */
public final class InteractStickerAnimator$2 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    final InteractStickerAnimator owner;
    final InteractStickerView view;

    InteractStickerAnimator$2(final InteractStickerAnimator animator, final InteractStickerView stickerView) {
        this.owner = animator;
        this.view = stickerView;
    }

    public final void onAnimationStart(final Animator animation) {
    }

    public final void onAnimationEnd(final Animator animation) {
        if (PatchProxy.proxy(new Object[] {animation}, this, InteractStickerAnimator$2.patchRedirect, false, 175799).isSupported) {
            return;
        }
        // Android also calls onAnimationEnd after a cancel, so cancelled animators are cleared
        // here too.
        this.view.currentAnimator = null;
    }

    public final void onAnimationCancel(final Animator animation) {
    }

    public final void onAnimationRepeat(final Animator animation) {
    }
}
