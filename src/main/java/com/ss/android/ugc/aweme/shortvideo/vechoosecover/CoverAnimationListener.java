/*
 * Forwards each frame of a ValueAnimator to the cover-choosing fragment callbacks. The six layout
 * values are fixed when the listener is built. Every frame therefore passes the same scale,
 * height, offset, top margin, step size and padding, together with the animator itself.
 */
package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks;
    private final float scale;
    private final int height;
    private final int offset;
    private final int topMargin;
    private final int stepSize;
    private final int padding;

    CoverAnimationListener(ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks, float scale, int height, int offset, int topMargin, int stepSize, int padding) {
        this.callbacks = callbacks;
        this.scale = scale;
        this.height = height;
        this.offset = offset;
        this.topMargin = topMargin;
        this.stepSize = stepSize;
        this.padding = padding;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // When the patch redirect handles the update, the whole forward is skipped.
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 182939).isSupported) {
            this.callbacks.onCoverAnimationUpdate(scale, height, offset, topMargin, stepSize, padding, animation);
        }
    }
}
