package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.transition.TransitionListener;

/**
 * Turns the activity's transition listener off while a transition runs and back on when it
 * finishes.
 */
public final class PhotoMovieEditActivity$2 extends TransitionListener.Adapter {
    public static ChangeQuickRedirect quickRedirect;
    final PhotoMovieEditActivity activity;

    PhotoMovieEditActivity$2(PhotoMovieEditActivity photoMovieEditActivity) {
        this.activity = photoMovieEditActivity;
    }

    @Override
    public final void onTransitionStarted() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147791).isSupported) {
            return;
        }
        super.onTransitionStarted();
        // The listener may be null. The flag is set only when the listener exists.
        if (this.activity.transitionListener != null) {
            this.activity.transitionListener.enabled = false;
        }
    }

    @Override
    public final void onTransitionFinished() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147790).isSupported) {
            return;
        }
        super.onTransitionFinished();
        if (this.activity.transitionListener != null) {
            this.activity.transitionListener.enabled = true;
        }
    }
}
