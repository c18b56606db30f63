/*
 * Wraps SpannableString.setSpan so that spans are always set with SPAN_EXCLUSIVE_EXCLUSIVE flags,
 * behind a static patch point.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanUtils {
    public static ChangeQuickRedirect patchRedirect;

    static void applySpan(SpannableString spannableString, Object obj, int i, int i2, int i3) {
        // Null receiver and true mark a static method for PatchProxy. Without a patch, the span
        // covers i up to i2.
        if (!PatchProxy.proxy(new Object[]{spannableString, obj, Integer.valueOf(i), Integer.valueOf(i2), 33}, null, patchRedirect, true, 99173).isSupported) {
            spannableString.setSpan(obj, i, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
