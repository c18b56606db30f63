/*
 * Looks up R.id.panel_container under the held layout and returns it as a LinearLayout, or null if
 * absent, unless a hotfix patch returns its own result.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.banner

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PanelContainerLookup(private val layout: ViewGroup) : Function0<LinearLayout?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): LinearLayout? {
        // A Robust hotfix patch may supply the result instead
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 122284)
        if (patchProxyResult.isSupported) {
            // The patch result is cast to LinearLayout?, so a patch must return a LinearLayout or
            // null.
            return patchProxyResult.result as LinearLayout?
        }
        return (layout.findViewById<View>(R.id.panel_container) as LinearLayout?)
    }
}
