/*
 * Returns the plain View with a fixed id from the held layout each time it is invoked, letting a
 * hotfix patch answer first.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BannerPlaceholderViewLookup(private val layout: ViewGroup) : Function0<View?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): View? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122247)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // No cast here, so any view type with that id is returned; null if none is in the subtree.
        return layout.findViewById<View>(2131177238)
    }
}
