package com.ss.android.ugc.aweme.poi.widget;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanUtils {
    public static ChangeQuickRedirect quickRedirect;

    // The position and flag arguments are not used: the span always covers the first character.
    static void applySpan(SpannableString spanString, Object span, int start, int end, int flags) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // The patch receives the fixed values 0, 1 and 17, which match the setSpan call below, not
        // the caller's arguments.
        if (PatchProxy.proxy(new Object[]{spanString, span, 0, 1, 17}, null, changeQuickRedirect, true, 154520).isSupported) {
            return;
        }
        // The string needs at least one character, because setSpan over 0 to 1 on an empty string
        // throws IndexOutOfBoundsException.
        spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
