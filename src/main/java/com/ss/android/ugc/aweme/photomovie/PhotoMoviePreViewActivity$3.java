package com.ss.android.ugc.aweme.photomovie;

import android.transition.Transition;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.SimpleTransitionListener;

/**
 * Only hides the content on start. Nothing here restores alpha, so the content stays at 0 until
 * other code raises it.
 */
public final class PhotoMoviePreViewActivity$3 extends SimpleTransitionListener {
    public static ChangeQuickRedirect quickRedirect;
    final PhotoMoviePreViewActivity activity;

    PhotoMoviePreViewActivity$3(PhotoMoviePreViewActivity photoMoviePreViewActivity) {
        this.activity = photoMoviePreViewActivity;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        if (PatchProxy.proxy(new Object[]{transition}, this, quickRedirect, false, 147856).isSupported) {
            return;
        }
        this.activity.contentView.setAlpha(0.0f);
    }
}
