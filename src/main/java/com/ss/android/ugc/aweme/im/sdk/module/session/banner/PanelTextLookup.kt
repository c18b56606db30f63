/*
 * Locates the R.id.panel_text DmtTextView within the held layout on every invoke, acting as a
 * zero-argument function a hotfix patch may override.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PanelTextLookup(private val layout: ViewGroup) : Function0<DmtTextView?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DmtTextView? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122283)
        // Only when the patch claims support is its result returned; otherwise the layout is
        // searched below.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DmtTextView?
        }
        return (layout.findViewById<View>(R.id.panel_text) as DmtTextView?)
    }
}
