/*
 * Per-frame listener that copies a float animator's value straight into the text sticker view's
 * alpha.
 */
package com.ss.android.ugc.aweme.sticker.text;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

public final class TextStickerAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;

    TextStickerAlphaUpdateListener(TextStickerAnimateInTask outer, TextStickerView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 186610).isSupported)
            return;
        // The cast needs an animator built with float values; an int animator would throw
        // ClassCastException here.
        float alpha = (float)valueAnimator.getAnimatedValue();
        textView.setAlpha(alpha);
    }

    final TextStickerAnimateInTask outer;
    final TextStickerView textView;
}
