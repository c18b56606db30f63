/*
 * Reads the boolean setting private_available through SettingsManager, unless the patch proxy,
 * given changeQuickRedirect, reports a supported result first.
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
object PrivateAvailable {

    /**
     * getValue does not read this field; it passes its own literal true as the default, so the two
     * stay equal only if they are edited together.
     */
    @Group
    val VALUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161554)
        return if (proxy.isSupported) proxy.result as Boolean else SettingsManager.getInstance().getBooleanValue(PrivateAvailable::class.java, "private_available", true)
    }
}
