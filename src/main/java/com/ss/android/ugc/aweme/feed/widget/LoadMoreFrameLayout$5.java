package com.ss.android.ugc.aweme.feed.widget;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreFrameLayout$5 implements AnimatorListener {
    public static ChangeQuickRedirect changeRedirect;
    final LoadMoreFrameLayout layout;

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public LoadMoreFrameLayout$5(LoadMoreFrameLayout loadMoreFrameLayout) {
        this.layout = loadMoreFrameLayout;
    }

    /**
     * Resetting offset here makes the first delta in LoadMoreFrameLayout$4 count from 0, not from
     * the last run's final value.
     */
    public final void onAnimationStart(Animator animator) {
        this.layout.offset = 0;
    }

    /**
     * onAnimationEnd also follows a cancel, so onOffsetAnimationEnd runs either way.
     */
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 107322).isSupported) {
            return;
        }
        this.layout.onOffsetAnimationEnd();
    }
}
