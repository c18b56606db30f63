/*
 * Sets one span on a SpannableString over the given range. It does no range checking itself;
 * SpanUtils.applySpanColor validates the indices before calling it.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanHelper {
    public static ChangeQuickRedirect redirect;

    static void setSpanSafely(SpannableString spannableString, Object span, int startIndex, int endIndex, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, Integer.valueOf(startIndex), Integer.valueOf(endIndex), 17}, null, redirect, true, 182875).isSupported) {
            return;
        }
        spannableString.setSpan(span, startIndex, endIndex, 17);
    }
}
