package com.ss.android.ugc.aweme.commerce.sdk.preview;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreviewSpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The start and flags arguments are ignored; the span starts at 0 with a fixed flag value.
    static void setSpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, 0, Integer.valueOf(end), 17}, null, changeQuickRedirect, true, 68435).isSupported) {
            return;
        }
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE: insertion at 0 extends the span, insertion at end does
        // not.
        spannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
