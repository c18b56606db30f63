/*
 * Resolves R.id.card_container under the held layout as a ViewGroup, usable as a () -> ViewGroup?
 * function; a patched result short-circuits the search.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CardContainerLookup(private val layout: ViewGroup) : Function0<ViewGroup?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ViewGroup? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122254)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ViewGroup?
        }
        // Null when the id is missing; a non-ViewGroup view there makes the cast throw.
        return (layout.findViewById<View>(R.id.card_container) as ViewGroup?)
    }
}
