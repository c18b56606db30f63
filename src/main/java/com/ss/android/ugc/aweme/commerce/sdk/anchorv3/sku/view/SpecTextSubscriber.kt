/*
 * Called with an IdentitySubscriber and a spec string, it writes the string into the header
 * widget's specText view; the subscriber argument only goes to the patch check.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.view

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpecTextSubscriber internal constructor(private val headerWidget: HeaderWidget) : (IdentitySubscriber, String) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, spec: String) {
        if (PatchProxy.proxy(arrayOf(subscriber, spec), this, changeQuickRedirect, false, 66907).isSupported) {
            return
        }
        headerWidget.specText.text = spec
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
