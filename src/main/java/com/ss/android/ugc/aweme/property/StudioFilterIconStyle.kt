/*
 * Reads the studio_filter_icon_style experiment through ABMockManager and derives two shape checks
 * from it. A patch proxy guards every method, and a supported result short-circuits it, so a
 * patched isRect or isCircle never reaches getValue.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey(a = "studio_filter_icon_style")
object StudioFilterIconStyle {

    @Group(a = true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161645)
        // The final argument 0 equals OPTION_0, the option annotated with a = true.
        return if (proxy.isSupported) proxy.result as Int else ABMockManager.getInstance().getIntValue(StudioFilterIconStyle::class.java, true, "studio_filter_icon_style", 31744, 0)
    }

    @JvmStatic
    fun isRect(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161646)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // isRect and isCircle never both return true, but they can both return false: a getValue
        // of 3 matches neither 1 nor 0.
        return getValue() == 1
    }

    @JvmStatic
    fun isCircle(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161647)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return getValue() == 0
    }
}
