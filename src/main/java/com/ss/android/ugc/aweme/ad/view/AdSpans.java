package com.ss.android.ugc.aweme.ad.view;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdSpans {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect patchRedirect;

  // The flags argument is ignored; spans are always applied with flag 33.
  static void applySpan(SpannableString text, Object span, int start, int end, int flags) {
    // The method is static, so the patch hook gets a null receiver. If the hook handles the call,
    // no span is set.
    if (!PatchProxy.proxy(new Object[]{text, span, start, end, 33}, null, patchRedirect, true, 52920).isSupported) {
      text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }
}
