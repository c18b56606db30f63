/*
 * Finds the DmtTextView with id R.id.card_subtitle inside the held layout on demand, each invoke
 * repeating the search unless a hotfix patch supplies the view.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CardSubtitleTextLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122256)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtTextView?
        }
        return (layout.findViewById<View>(R.id.card_subtitle) as DmtTextView?)
    }
}
