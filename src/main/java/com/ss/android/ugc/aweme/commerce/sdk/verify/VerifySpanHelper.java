/*
 * Attaches one span over the caller's start and end on a SpannableString, always using
 * exclusive-inclusive flags, unless the PatchProxy hook handles the call.
 */
package com.ss.android.ugc.aweme.commerce.sdk.verify;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifySpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The flags argument is ignored; a fixed flag value is used.
    static void setSpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        // The hook sees the fixed value 34 rather than the caller's flags, matching the constant
        // used below.
        if (PatchProxy.proxy(new Object[]{spannableString, span, Integer.valueOf(start), Integer.valueOf(end), 34}, null, changeQuickRedirect, true, 70354).isSupported) {
            return;
        }
        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
