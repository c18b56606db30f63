/*
 * Returns a new WatermarkSpec per call unless the patch proxy supplies one. Being a () ->
 * WatermarkSpec object, it fits lazy or any other function-typed consumer.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WatermarkSpecFactory : () -> WatermarkSpec {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): WatermarkSpec {
        val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 202270)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as WatermarkSpec
        }
        return WatermarkSpec()
    }
}
