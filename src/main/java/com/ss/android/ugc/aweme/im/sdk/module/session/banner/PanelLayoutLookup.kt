/*
 * Resolves R.id.panel_layout as a LinearLayout from the held layout each time it is called; a
 * supported patch result bypasses the search.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Keeps only a reference to layout, so results reflect the layout's children at call time.
 */
class PanelLayoutLookup(private val layout: ViewGroup) : Function0<LinearLayout?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): LinearLayout? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122265)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as LinearLayout?
        }
        return (layout.findViewById<View>(R.id.panel_layout) as LinearLayout?)
    }
}
