/*
 * Forwards clicks on an effect item view to its VEEffectAdapter.ViewHolder, after first reporting
 * the click to ClickAgent. When a patch handles the call through patchRedirect, neither call runs.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EffectClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  private final VEEffectAdapter.ViewHolder holder;
  
  EffectClickListener(VEEffectAdapter.ViewHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View paramView) {
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 92724).isSupported)
      return; 
    ClickAgent.onClick(paramView);
    this.holder.onClick(paramView);
  }
}
