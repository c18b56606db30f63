/*
 * Returns the integer setting shake_free_white_list, with -1 as the fallback, unless the patch
 * proxy supports the call and supplies its own result.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

/**
 * 防抖白名单
 */
@SettingsKey
object ShakeFreeWhiteList {

    /**
     * Equals the literal -1 default in getValue, which does not read this field, so nothing links
     * the two except their matching values.
     */
    @Group
    val VALUE = -1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161623)
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(ShakeFreeWhiteList::class.java, "shake_free_white_list", -1)
    }
}
