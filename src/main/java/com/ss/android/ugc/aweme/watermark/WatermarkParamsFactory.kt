/*
 * Supplies a new WatermarkParams on each call unless the patch proxy returns a result of its own.
 * As a () -> WatermarkParams object it can be passed to lazy or any similar consumer.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WatermarkParamsFactory : () -> WatermarkParams {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): WatermarkParams {
        val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 202277)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as WatermarkParams
        }
        return WatermarkParams()
    }
}
