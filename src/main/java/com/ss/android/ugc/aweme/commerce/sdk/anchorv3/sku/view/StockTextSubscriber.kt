/*
 * Turns a stock count into header text by formatting it into a fixed string resource through
 * CommerceResources.helper, using the container's context, and writing the result to stockView.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku.view

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.service.utils.CommerceResources

class StockTextSubscriber internal constructor(private val headerWidget: HeaderWidget) : (IdentitySubscriber, Int) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber, count: Int) {
        if (PatchProxy.proxy(arrayOf(subscriber, count), this, changeQuickRedirect, false, 66905).isSupported) {
            return
        }
        // The subscriber argument plays no part here; only count feeds the format.
        headerWidget.stockView.text = CommerceResources.helper.getString(headerWidget.container.context, 2131562878, count)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
