/*
 * Exposes the studio_beauty_icon_style experiment as a raw int and as two yes-or-no checks. isRect
 * and isCircle each consult the patch proxy under their own id, then call getValue, which consults
 * the proxy again before falling back to ABMockManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey(a = "studio_beauty_icon_style")
object StudioBeautyIconStyle {

    @Group(a = true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161640)
        return if (proxy.isSupported) proxy.result as Int else ABMockManager.getInstance().getIntValue(StudioBeautyIconStyle::class.java, true, "studio_beauty_icon_style", 31744, 0)
    }

    @JvmStatic
    fun isRect(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161641)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Only exactly 1, OPTION_1, counts as rect; a value of 2 makes both isRect and isCircle
        // return false.
        return getValue() == 1
    }

    @JvmStatic
    fun isCircle(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161642)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Each check calls getValue afresh, so calling isRect and then isCircle performs two
        // separate lookups.
        return getValue() == 0
    }
}
