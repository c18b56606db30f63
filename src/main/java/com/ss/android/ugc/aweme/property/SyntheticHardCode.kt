/*
 * Turns the integer setting use_synthetic_hardcode into a flag: getIntValue reads the raw int with
 * default 0, and getValue reports true only when that int equals 1.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@SettingsKey
object SyntheticHardCode {

    /**
     * Matches the 0 default passed in getIntValue, but getIntValue does not read it.
     */
    @Group
    val VALUE = 0

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getIntValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161654)
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(SyntheticHardCode::class.java, "use_synthetic_hardcode", 0)
    }

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161655)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Goes through getIntValue, so a patch on either method affects the result; a stored 2 or
        // -1 yields false, just like the default 0.
        return getIntValue() == 1
    }
}
