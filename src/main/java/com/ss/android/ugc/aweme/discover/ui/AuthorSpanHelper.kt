/*
 * Applies a span to a SpannableString from start to end, excluding text inserted at start and
 * including text inserted at end, unless the PatchProxy call reports it supported the call.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.text.SpannableString
import android.text.Spanned
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AuthorSpanHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // The span is always set with flags 34, whatever [flags] holds.
    @JvmStatic
    fun setSpanSafely(text: SpannableString, what: Any, start: Int, end: Int, flags: Int) {
        if (PatchProxy.proxy(arrayOf(text, what, start, end, 34), null, changeQuickRedirect, true, 88850).isSupported) {
            return
        }
        text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
