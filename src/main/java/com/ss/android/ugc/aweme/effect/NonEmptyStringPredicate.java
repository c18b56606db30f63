package com.ss.android.ugc.aweme.effect;

import com.google.common.a.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Filters names in joinNames. It accepts any non-null value and rejects null. A non-String
 * argument throws ClassCastException.
 */
public final class NonEmptyStringPredicate implements l {
  public static ChangeQuickRedirect patchRedirect;
  
  static final l INSTANCE = new NonEmptyStringPredicate();
  
  private NonEmptyStringPredicate() {}
  
  public final boolean apply(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 92605);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : (((String)paramObject != null));
  }
}
