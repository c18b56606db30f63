/*
 * Creates a new WatermarkTemplate each time it is invoked unless the patch proxy supplies one. As
 * a () -> WatermarkTemplate object it can be passed to lazy or similar consumers.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WatermarkTemplateFactory : () -> WatermarkTemplate {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): WatermarkTemplate {
        val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 202276)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as WatermarkTemplate
        }
        return WatermarkTemplate()
    }
}
