/*
 * Small text helpers: joining strings with a separator, and coloring a range of a SpannableString
 * with a ForegroundColorSpan after checking the range.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SpanUtils {
    public static ChangeQuickRedirect redirect;

    public static String join(String[] strings, String separator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strings, separator}, null, redirect, true, 182876);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        if (strings == null) {
            return builder.toString();
        }
        // The separator goes between elements only, never after the last one. For example, {a, b,
        // c} joined with a comma gives a,b,c, and an empty or null array gives an empty string.
        for (int i = 0; i < strings.length; i++) {
            builder.append(strings[i]);
            if (i != strings.length - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    public static SpannableString applySpanColor(SpannableString source, int startIndex, int endIndex, int colorId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, Integer.valueOf(startIndex), Integer.valueOf(endIndex), Integer.valueOf(colorId)}, null, redirect, true, 182877);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // A negative start is clamped to 0. After that, any out-of-range input returns the source
        // unchanged with no span. For a source of length 5: start -2 with end 3 colors [0,3),
        // while start 4 with end 2, or any end of 6, leaves the source as is.
        int realStartIndex = Math.max(0, startIndex);
        if (TextUtils.isEmpty(source) || realStartIndex > endIndex || realStartIndex >= source.length()) {
            return source;
        }
        if (endIndex > source.length()) {
            return source;
        }
        SpanHelper.setSpanSafely(source, new ForegroundColorSpan(colorId), realStartIndex, endIndex, 17);
        return source;
    }
}
