/*
 * Forwards every frame of a ValueAnimator to VEVideoEditController.onReorderAnimationUpdate,
 * together with the fadeOut flag fixed at construction. This lets one controller method tell apart
 * the frames of listeners built with different flags.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VEAnimatorUpdateListener implements AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VEVideoEditController controller;
    /**
     * Set once per instance, and passed unchanged with every frame, so the controller can decide
     * how each frame's value is applied.
     */
    private final boolean fadeOut;

    VEAnimatorUpdateListener(VEVideoEditController controller, boolean fadeOut) {
        this.controller = controller;
        this.fadeOut = fadeOut;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // When the redirect reports isSupported, this frame never reaches the controller.
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 174100).isSupported) {
            return;
        }
        this.controller.onReorderAnimationUpdate(this.fadeOut, valueAnimator);
    }
}
