package com.android.ttcjpaysdk.paymanager.mybankcard.span;

import android.text.Spannable;
import android.text.SpannableString;

public final class SpanUtils {
    /**
     * Text inserted at start joins the span; text inserted at end does not.
     */
    static void setSpan(SpannableString spannableString, Object what, int start, int end, int flags) {
        // The flags argument is ignored; the span is always inclusive-exclusive.
        spannableString.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
