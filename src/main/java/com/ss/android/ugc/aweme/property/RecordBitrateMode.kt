/*
 * Fetches the integer setting record_bitrate_mode from SettingsManager with a fallback of 1,
 * deferring to the patch proxy when it supports the call.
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
object RecordBitrateMode {

    @Group
    val VALUE = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161607)
        // The fallback 1 is a literal here, not a read of VALUE, so editing VALUE alone leaves the
        // lookup default at 1.
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(RecordBitrateMode::class.java, "record_bitrate_mode", 1)
    }
}
