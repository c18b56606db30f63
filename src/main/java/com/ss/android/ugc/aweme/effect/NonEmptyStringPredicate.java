/*
 * Shared stateless Guava Predicate that EffectModelFactory.joinNames uses to keep names. It
 * returns true for any non-null value and false for null, and because it casts to String first, a
 * non-String argument throws ClassCastException.
 */
package com.ss.android.ugc.aweme.effect;

import com.google.common.base.Predicate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NonEmptyStringPredicate implements Predicate {
  public static ChangeQuickRedirect patchRedirect;
  
  static final Predicate INSTANCE = new NonEmptyStringPredicate();
  
  private NonEmptyStringPredicate() {}
  
  public final boolean apply(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 92605);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : (((String)paramObject != null));
  }
}
