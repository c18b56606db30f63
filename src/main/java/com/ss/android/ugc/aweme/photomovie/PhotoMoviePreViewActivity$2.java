package com.ss.android.ugc.aweme.photomovie;

import android.transition.Transition;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.SimpleTransitionListener;

/**
 * Hides the content for the whole transition, setting alpha to 0 on start and back to 1 on end.
 */
public final class PhotoMoviePreViewActivity$2 extends SimpleTransitionListener {
    public static ChangeQuickRedirect quickRedirect;
    final PhotoMoviePreViewActivity activity;

    PhotoMoviePreViewActivity$2(PhotoMoviePreViewActivity photoMoviePreViewActivity) {
        this.activity = photoMoviePreViewActivity;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147855).isSupported) {
            return;
        }
        // Restores full opacity after the start callback left it at 0.
        this.activity.contentView.setAlpha(1.0f);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147854).isSupported) {
            return;
        }
        this.activity.contentView.setAlpha(0.0f);
    }
}
