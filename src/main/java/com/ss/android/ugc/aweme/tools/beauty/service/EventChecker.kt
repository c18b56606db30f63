/*
 * Holds a static checkEvent hook for a BeautyService and an event type; its body only consults
 * PatchProxy and returns.
 */
package com.ss.android.ugc.aweme.tools.beauty.service

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object EventChecker {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    // Default implementation does nothing unless patched
    @JvmStatic
    fun checkEvent(beautyService: BeautyService, eventType: String) {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        // The null receiver and true mark a static call, unlike the instance observers, which pass
        // this and false.
        val redirect: PatchProxyResult = PatchProxy.proxy(arrayOf(beautyService, eventType), null, patchRedirect, true, 192683)
        if (redirect.isSupported) {
            return
        }
    }
}
