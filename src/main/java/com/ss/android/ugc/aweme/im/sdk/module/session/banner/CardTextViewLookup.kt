/*
 * Supplies the R.id.card_text DmtTextView from the held layout as a zero-argument function, so
 * callers can defer the lookup until the view is needed.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CardTextViewLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122253)
        if (patchProxyResult.isSupported) {
            // If the patch returns a value of another type, this cast throws ClassCastException.
            return patchProxyResult.result as DmtTextView?
        }
        return (layout.findViewById<View>(R.id.card_text) as DmtTextView?)
    }
}
