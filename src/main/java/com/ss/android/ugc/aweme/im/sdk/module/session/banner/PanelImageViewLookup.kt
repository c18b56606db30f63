/*
 * Finds a RemoteImageView by fixed id inside the held layout when invoked, serving as a () ->
 * RemoteImageView? function with a hotfix patch hook in front.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class PanelImageViewLookup(private val layout: ViewGroup) : Function0<RemoteImageView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RemoteImageView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122267)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RemoteImageView?
        }
        // Null when no descendant has the id; a view of another class fails the nullable cast and
        // throws.
        return (layout.findViewById<View>(2131165333) as RemoteImageView?)
    }
}
