/*
 * Turns a string into a SpannableString with a foreground colour over each listed range, whose end
 * offset is inclusive. Each range passes a per-range patch hook and a bounds check before setSpan.
 * Ranges that fail the check are skipped rather than throwing.
 */
package com.ss.android.ugc.aweme.visionsearch.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.visionsearch.model.data.HighlightRange;

import java.util.List;

public final class SearchHighlighter {
    public static final String ellipsis = new String(new char[]{8230});
    public static ChangeQuickRedirect patchRedirect;

    public static SpannableString buildHighlightedText(Context context, String str, List<HighlightRange> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, str, list}, null, patchRedirect, true, 202053);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // A second hook, given an extra argument 0, can also supply the whole result.
        PatchProxyResult offsetProxyResult = PatchProxy.proxy(new Object[]{context, str, list, Integer.valueOf(0)}, null, patchRedirect, true, 202063);
        if (offsetProxyResult.isSupported) {
            return (SpannableString) offsetProxyResult.result;
        }
        // Null text becomes empty, so the method's own logic never returns null.
        if (str == null) {
            str = "";
        }
        // Missing context, empty text or no ranges return the text unstyled.
        if (context == null || TextUtils.isEmpty(str) || list == null || list.size() == 0) {
            return new SpannableString(str);
        }
        SpannableString spannableString = new SpannableString(str);
        for (HighlightRange range : list) {
            if (range != null) {
                int begin = range.getBegin() + 0;
                // Range ends are inclusive, so one is added to get setSpan's exclusive end: begin
                // 2, end 4 colours characters 2 to 4 as span [2, 5).
                int end = (range.getEnd() + 1) + 0;
                int color = context.getResources().getColor(2131625719);
                // A supported result replaces the string built so far and skips this range's own
                // span.
                PatchProxyResult spanProxyResult = PatchProxy.proxy(new Object[]{spannableString, Integer.valueOf(begin), Integer.valueOf(end), Integer.valueOf(color)}, null, patchRedirect, true, 202060);
                if (spanProxyResult.isSupported) {
                    spannableString = (SpannableString) spanProxyResult.result;
                    continue;
                }
                // A negative begin is clamped to 0, and the span is set only if the clamped begin
                // is at most end and before the length, and end does not pass the length. On a
                // 5-character string, range 3..4 gives [3,5) and is applied, while 3..5 gives end
                // 6 and is dropped.
                int max = Math.max(0, begin);
                if (!TextUtils.isEmpty(spannableString) && max <= end && max < spannableString.length() && end <= spannableString.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    // The HighlightRedirect hook can take over setting this span; otherwise it is
                    // set directly.
                    if (!PatchProxy.proxy(new Object[]{spannableString, span, Integer.valueOf(max), Integer.valueOf(end), Integer.valueOf(17)}, null, HighlightRedirect.patchRedirect, true, 202052).isSupported) {
                        spannableString.setSpan(span, max, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // Overlapping ranges each add their own span to the same string.
        return spannableString;
    }
}
