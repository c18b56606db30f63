/*
 * Provides the string setting status_tab_key through SettingsManager, unless the patch proxy
 * reports a supported result, which is returned instead.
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
object StatusTabKey {

    @Group
    val VALUE = ""

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): String {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161632)
        // This early return skips SettingsManager entirely, and the cast to String throws on a
        // null or non-String patch result.
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return SettingsManager.getInstance().getStringValue(StatusTabKey::class.java, "status_tab_key", "")
    }
}
