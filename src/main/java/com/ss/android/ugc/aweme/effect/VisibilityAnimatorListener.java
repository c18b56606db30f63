/*
 * Applies final visibilities only when an animation ends, and does nothing at its start. A
 * non-null targetView becomes VISIBLE or GONE according to visible, and otherView becomes
 * INVISIBLE when hideOther is set.
 */
package com.ss.android.ugc.aweme.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect patchRedirect;
  
  final boolean hideOther;
  
  final View otherView;
  
  final View targetView;
  
  final boolean visible;
  
  VisibilityAnimatorListener(View targetView, boolean visible, boolean hideOther, View otherView) {
    this.targetView = targetView;
    this.visible = visible;
    this.hideOther = hideOther;
    this.otherView = otherView;
  }
  
  @Override
  public final void onAnimationEnd(Animator paramAnimator) {
    if (PatchProxy.proxy(new Object[] { paramAnimator }, this, patchRedirect, false, 92653).isSupported)
      return; 
    if (this.targetView != null) {
      int visibility;
      if (this.visible) {
        visibility = View.VISIBLE;
      } else {
        // GONE rather than INVISIBLE, so a hidden targetView also gives up its layout space.
        visibility = View.GONE;
      } 
      this.targetView.setVisibility(visibility);
    } 
    // otherView is not null-checked, so it must be set whenever hideOther is true.
    if (this.hideOther)
      this.otherView.setVisibility(View.INVISIBLE); 
  }
}
