package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * Fresh RemoteImageView lookup in layout per invoke, with no caching.
 */
class PanelBadgeImageLookup(private val layout: ViewGroup) : Function0<RemoteImageView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RemoteImageView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122268)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RemoteImageView?
        }
        // Null if R.id.panel_badge_image is not in the subtree; a mismatched type throws ClassCastException.
        return (layout.findViewById<View>(R.id.panel_badge_image) as RemoteImageView?)
    }
}
