/*
 * Reports whether long videos may be recorded: the permission flag must be set and the threshold
 * must exceed 15000.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.LongVideoPermitted;
import com.ss.android.ugc.aweme.property.LongVideoThreshold;

public final class LongVideoPolicy {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static boolean longVideoAllowed;

  public static boolean isLongVideoAllowed() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 171514);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The comparison is strict, so a threshold of exactly 15000 yields false.
    if (LongVideoPermitted.getValue() && LongVideoThreshold.getValue() > 15000L) {
      return true;
    }
    return false;
  }
}
