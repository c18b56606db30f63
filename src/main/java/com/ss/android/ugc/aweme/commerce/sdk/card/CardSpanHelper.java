package com.ss.android.ugc.aweme.commerce.sdk.card;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardSpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The start and flags arguments are ignored; the span starts at 0 with a fixed flag value.
    static void setSpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, 0, Integer.valueOf(end), 18}, null, changeQuickRedirect, true, 67430).isSupported) {
            return;
        }
        // 18 is SPAN_INCLUSIVE_INCLUSIVE: text inserted at either edge joins the span. end beyond
        // the length throws.
        spannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
