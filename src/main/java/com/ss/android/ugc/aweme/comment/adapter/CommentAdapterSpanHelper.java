package com.ss.android.ugc.aweme.comment.adapter;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentAdapterSpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The start and flags arguments are ignored; the span starts at 0 with a fixed flag value.
    static void setSpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, 0, Integer.valueOf(end), 33}, null, changeQuickRedirect, true, 63831).isSupported) {
            return;
        }
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge stays outside. end beyond
        // the length throws.
        spannableString.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
