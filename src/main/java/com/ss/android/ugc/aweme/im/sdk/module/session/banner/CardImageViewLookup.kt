package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * Each invoke searches layout's subtree again, so the result reflects the current hierarchy.
 */
class CardImageViewLookup(private val layout: ViewGroup) : Function0<RemoteImageView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RemoteImageView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122251)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RemoteImageView?
        }
        // Null when R.id.card_image is missing; a view of the wrong type throws instead.
        return (layout.findViewById<View>(R.id.card_image) as RemoteImageView?)
    }
}
