/*
 * Returns the R.id.card_title DmtTextView found under the held layout; a hotfix patch result, when
 * supported, replaces the lookup entirely.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CardTitleTextLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122255)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtTextView?
        }
        // findViewById checks the layout itself and its descendants; a missing id yields null, a
        // different view class throws.
        return (layout.findViewById<View>(R.id.card_title) as DmtTextView?)
    }
}
