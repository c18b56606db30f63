package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * Resolves a RemoteImageView under layout afresh on each call.
 */
class FooterImageLookup(private val layout: ViewGroup) : Function0<RemoteImageView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RemoteImageView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122311)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RemoteImageView?
        }
        // Missing R.id.footer_image gives null; a view of another class fails the cast and throws.
        return (layout.findViewById<View>(R.id.footer_image) as RemoteImageView?)
    }
}
