package com.ss.android.ugc.aweme.common.widget;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tells layout.listener the animation finished, but only when created with notifyOnEnd true.
 */
public final class PullUpLayout$1 implements android.animation.Animator.AnimatorListener {


	PullUpLayout$1 (PullUpLayout pullUpLayout, boolean notifyOnEnd) {
		layout = pullUpLayout;
		shouldNotify = notifyOnEnd;
	}

	final PullUpLayout layout;

	final boolean shouldNotify;

	public static ChangeQuickRedirect changeRedirect;

	public final void onAnimationEnd(final Animator animator) {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78185).isSupported) {
			return;
		}
		// An Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled animation
		// also notifies.
		if (this.layout.listener != null && this.shouldNotify) {
			this.layout.listener.onAnimationFinished();
		}
	}

	public final void onAnimationStart(final Animator animator) {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		// Start, cancel and repeat do nothing beyond the proxy check.
		PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78183);
	}

	public final void onAnimationCancel(final Animator animator) {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78182);
	}

	public final void onAnimationRepeat(final Animator animator) {
		ChangeQuickRedirect changeQuickRedirect = changeRedirect;
		PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 78184);
	}
}
