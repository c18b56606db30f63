/*
 * Applies one span to a SpannableString over a given range, always with fixed flags.
 */
package com.ss.android.ugc.aweme.longvideo.spans;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanHelper {
    public static ChangeQuickRedirect patchRedirect;

    // the flags argument is ignored; Spanned.SPAN_INCLUSIVE_EXCLUSIVE (17) is always used
    static void applySpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        // The proxy is passed the same fixed 17 rather than the caller's flags. If it reports the
        // call as supported, setSpan is skipped.
        if (PatchProxy.proxy(new Object[]{spannableString, span, start, end, 17}, null, patchRedirect, true, 135147).isSupported) {
            return;
        }
        // With inclusive-exclusive flags, text inserted at start grows the span and text inserted
        // at end does not.
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
