/*
 * Attaches one span to a SpannableString over the caller's start and end, always with
 * inclusive-exclusive flags, unless the PatchProxy hook handles the call.
 */
package com.ss.android.ugc.aweme.choosemusic.view;

import android.text.SpannableString;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MusicSpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The flags argument is ignored; a fixed flag value is used.
    static void setSpan(SpannableString spannableString, Object span, int start, int end, int flags) {
        // The hook receives the fixed value 17 instead of the caller's flags, matching the
        // constant used below.
        if (PatchProxy.proxy(new Object[]{spannableString, span, Integer.valueOf(start), Integer.valueOf(end), Integer.valueOf(17)}, null, changeQuickRedirect, true, 62823).isSupported) {
            return;
        }
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
