/*
 * Wraps SpannableString.setSpan in one method so every span on the coupon discount text goes
 * through a single entry point, which PatchProxy checks first.
 */
package com.bytedance.android.livesdk.livecommerce.view.coupon

import android.text.SpannableString

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object SpanHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun applySpan(spannable: SpannableString, span: Any, from: Int, to: Int, what: Int) {
        var patch =
            PatchProxy.proxy(arrayOf(spannable, span, from, to, what), null, changeQuickRedirect, true, 34453)
        if (patch.isSupported) {
            return
        }
        // from and to must lie within the string, and from must not be greater than to, or setSpan
        // throws.
        spannable.setSpan(span, from, to, what)
    }
}
