/*
 * Fetches the R.id.panel_spacer view from the held layout as a plain View, with a hotfix patch
 * able to answer first.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PanelSpacerLookup(private val layout: ViewGroup) : Function0<View?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): View? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122285)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // No type cast, so the result never fails a cast; a missing id returns null.
        return layout.findViewById<View>(R.id.panel_spacer)
    }
}
