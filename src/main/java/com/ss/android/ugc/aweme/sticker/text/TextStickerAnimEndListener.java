/*
 * Animator listener in which only the end callback acts: it tells the text sticker view to finish
 * its animation.
 */
package com.ss.android.ugc.aweme.sticker.text;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

public final class TextStickerAnimEndListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;

    TextStickerAnimEndListener(TextStickerAnimateInTask outer, TextStickerView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    /**
     * On Android, Animator.cancel() also dispatches onAnimationEnd, so finishAnimation runs after
     * a cancellation too.
     */
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 186609).isSupported)
            return;
        textView.finishAnimation();
    }

    final TextStickerAnimateInTask outer;
    final TextStickerView textView;
}
