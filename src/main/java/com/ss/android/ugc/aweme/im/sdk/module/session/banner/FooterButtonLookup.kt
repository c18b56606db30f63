/*
 * Fetches the DmtButton with id R.id.footer_button from the held layout whenever invoked, acting
 * as a () -> DmtButton? function that a hotfix patch may override.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FooterButtonLookup(private val layout: ViewGroup) : Function0<DmtButton?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtButton? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122309)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtButton?
        }
        // The nullable cast passes a missing view through as null but throws if the view is not a
        // DmtButton.
        return (layout.findViewById<View>(R.id.footer_button) as DmtButton?)
    }
}
