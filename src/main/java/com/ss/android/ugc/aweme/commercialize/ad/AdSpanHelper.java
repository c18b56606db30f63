/*
 * Sets one span on a SpannableString through a single static call, first letting an installed
 * Robust patch handle the call instead.
 */
package com.ss.android.ugc.aweme.commercialize.ad;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sets spans with SPAN_EXCLUSIVE_EXCLUSIVE, whatever flag the caller passes.
 */
public final class AdSpanHelper {
    public static ChangeQuickRedirect changeRedirect;

    static void applySpan(SpannableString spannableString, Object what, int start, int end, int spanPriority) {
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        final int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // If a patch reports isSupported, it has handled the call, and setSpan is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[] { spannableString, what, start, end, flag }, null, changeQuickRedirect, true, 71581).isSupported) {
            return;
        }
        spannableString.setSpan(what, start, end, flag);
    }
}
