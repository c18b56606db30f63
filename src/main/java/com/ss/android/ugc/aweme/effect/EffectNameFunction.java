/*
 * Shared stateless Guava Function that maps an EffectPointModel to its name for
 * EffectModelFactory.joinNames, which drops null results afterwards. Any other argument type
 * throws ClassCastException unless a patch returns a result first.
 */
package com.ss.android.ugc.aweme.effect;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EffectNameFunction implements Function {
  public static ChangeQuickRedirect patchRedirect;
  
  static final Function INSTANCE = new EffectNameFunction();
  
  private EffectNameFunction() {}
  
  @Override
  public final Object apply(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 92604);
    return patchProxyResult.isSupported ? patchProxyResult.result : ((EffectPointModel)paramObject).getName();
  }
}
