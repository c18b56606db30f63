/*
 * Resolves the R.id.footer_text DmtTextView from the held layout as a lazily callable function,
 * deferring to a hotfix patch whenever one claims the call.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FooterTextLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122310)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtTextView?
        }
        // Null if the id is not present in the subtree; ClassCastException if a view of another
        // type holds it.
        return (layout.findViewById<View>(R.id.footer_text) as DmtTextView?)
    }
}
