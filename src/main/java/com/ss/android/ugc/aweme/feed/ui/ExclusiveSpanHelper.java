package com.ss.android.ugc.aweme.feed.ui;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * This class is only used to wrap the setSpan() method.
 */
public final class ExclusiveSpanHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /*
   * Sets the span with fixed flags 17; the flags argument is ignored.
   */
  static void applySpan(final SpannableString sb, final Object what, final int start,
      final int end, final int flags) {
    // The proxy receives the literal 17, not the caller's flags, so a patch sees the same flags
    // setSpan uses.
    if (PatchProxy.proxy(new Object[] {sb, what, Integer.valueOf(start), Integer.valueOf(end), 17},
        null,
        changeQuickRedirect, true, 105351).isSupported) {
      return;
    }
    sb.setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
  }
}
