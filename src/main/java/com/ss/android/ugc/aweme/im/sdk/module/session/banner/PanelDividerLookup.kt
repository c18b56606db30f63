/*
 * Returns the plain View with a fixed id from the held layout, re-running the search on each
 * invoke unless a patch intercepts it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PanelDividerLookup(private val layout: ViewGroup) : Function0<View?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): View? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122266)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // Untyped lookup: any view class with this id is accepted, and absence gives null.
        return layout.findViewById<View>(2131177235)
    }
}
