/*
 * Locates R.id.footer_label as a DmtTextView under the held layout, with no caching, so repeated
 * invokes walk the view tree again.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FooterLabelLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Checks the patch hook first; the view search runs only when the patch reports no support.
     */
    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122312)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtTextView?
        }
        return (layout.findViewById<View>(R.id.footer_label) as DmtTextView?)
    }
}
