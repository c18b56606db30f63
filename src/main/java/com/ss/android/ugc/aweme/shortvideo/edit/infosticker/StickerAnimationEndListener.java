/*
 * Tells the edit view that the sticker animation has finished. Only onAnimationEnd does any work;
 * cancel, repeat and start are empty.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StickerAnimationEndListener implements AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    final StickerAnimationRunner outer;

    StickerAnimationEndListener(StickerAnimationRunner outer) {
        this.outer = outer;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled, so
     * onAnimationFinished also runs on cancel.
     */
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 175603).isSupported) {
            this.outer.owner.editView.onAnimationFinished();
        }
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
