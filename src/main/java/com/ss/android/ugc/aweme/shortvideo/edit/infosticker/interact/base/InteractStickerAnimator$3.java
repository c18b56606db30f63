package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView;

/**
 * Fades the sticker by using the animated value directly as view alpha, where 0 is transparent and
 * 1 is opaque.
 */
public final class InteractStickerAnimator$3 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final InteractStickerAnimator owner;
    final InteractStickerView view;

    InteractStickerAnimator$3(final InteractStickerAnimator animator, final InteractStickerView stickerView) {
        this.owner = animator;
        this.view = stickerView;
    }

    public final void onAnimationUpdate(final ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[] {animation}, this, InteractStickerAnimator$3.patchRedirect, false, 175800).isSupported) {
            return;
        }
        this.view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
    }
}
