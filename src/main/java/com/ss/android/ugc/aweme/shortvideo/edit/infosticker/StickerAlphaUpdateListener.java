/*
 * On every animation frame, passes the animator's current value to the player as the alpha of one
 * sticker, chosen by the captured item's sticker id.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StickerAlphaUpdateListener implements AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LyricStickerItem item;
    final StickerAnimationRunner outer;

    StickerAlphaUpdateListener(StickerAnimationRunner outer, LyricStickerItem item) {
        this.outer = outer;
        this.item = item;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 175604).isSupported) {
            // The animator must produce Float values, because getAnimatedValue is cast to Float.
            float value = ((Float)animator.getAnimatedValue()).floatValue();
            this.outer.owner.player.setStickerAlpha(this.item.sticker.id, value);
        }

    }
}
