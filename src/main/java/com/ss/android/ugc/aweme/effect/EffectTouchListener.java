/*
 * Hands touch events on an effect item view to its VEEffectAdapter.ViewHolder and returns the
 * holder's boolean, which tells Android whether the event was consumed. Unlike the click listener,
 * it reports nothing to ClickAgent, and a patch installed through patchRedirect can supply the
 * result instead.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EffectTouchListener implements View.OnTouchListener {
  public static ChangeQuickRedirect patchRedirect;
  
  private final VEEffectAdapter.ViewHolder holder;
  
  EffectTouchListener(VEEffectAdapter.ViewHolder holder) {
    this.holder = holder;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, this, patchRedirect, false, 92723);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : this.holder.onTouch(paramView, paramMotionEvent);
  }
}
