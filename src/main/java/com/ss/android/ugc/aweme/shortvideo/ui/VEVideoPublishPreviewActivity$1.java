package com.ss.android.ugc.aweme.shortvideo.ui;

import android.transition.Transition;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.SimpleTransitionListener;

/**
 * Listener for the preview activity's enter transition. Start does nothing.
 */
public final class VEVideoPublishPreviewActivity$1 extends SimpleTransitionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VEVideoPublishPreviewActivity activity;

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    VEVideoPublishPreviewActivity$1(VEVideoPublishPreviewActivity vEVideoPublishPreviewActivity) {
        this.activity = vEVideoPublishPreviewActivity;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // At the end, the content view becomes VISIBLE (0) and moves to the top of its parent's
        // z-order before onEnterTransitionEnd runs.
        if (!PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 181315).isSupported) {
            this.activity.contentView.setVisibility(0);
            this.activity.contentView.bringToFront();
            this.activity.onEnterTransitionEnd();
        }
    }
}
