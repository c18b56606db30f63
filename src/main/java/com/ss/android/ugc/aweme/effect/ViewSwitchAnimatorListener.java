/*
 * Animator listener that swaps two views. showView becomes visible as soon as the animation
 * starts, so it can be seen while the animation runs. At the end, hideView is set invisible unless
 * keepVisible is true, and then the optional callback runs with null.
 */
package com.ss.android.ugc.aweme.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewSwitchAnimatorListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect patchRedirect;
  
  final Consumer callback;
  
  final boolean keepVisible;
  
  final View showView;
  
  final View hideView;
  
  ViewSwitchAnimatorListener(View showView, boolean keepVisible, View hideView, Consumer callback) {
    this.showView = showView;
    this.keepVisible = keepVisible;
    this.hideView = hideView;
    this.callback = callback;
  }
  
  @Override
  public final void onAnimationEnd(Animator paramAnimator) {
    if (PatchProxy.proxy(new Object[] { paramAnimator }, this, patchRedirect, false, 92652).isSupported)
      return; 
    if (!this.keepVisible)
      this.hideView.setVisibility(View.INVISIBLE); 
    // The callback may be null; it runs after hideView's visibility change, so it sees the final
    // state of both views.
    if (this.callback != null)
      this.callback.accept(null); 
  }
  
  @Override
  public final void onAnimationStart(Animator paramAnimator) {
    if (PatchProxy.proxy(new Object[] { paramAnimator }, this, patchRedirect, false, 92651).isSupported)
      return; 
    this.showView.setVisibility(View.VISIBLE);
  }
}
