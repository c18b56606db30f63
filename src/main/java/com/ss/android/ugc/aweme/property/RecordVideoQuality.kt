/*
 * Provides the integer setting video_quality, read from SettingsManager with default 18 and then
 * passed through RecordConfig.validOrDefault, unless the patch proxy answers first.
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
object RecordVideoQuality {

    @Group
    val VALUE = 18

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        // A supported patch result is returned directly and bypasses validOrDefault, so it is not
        // held to the bounds passed below.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161617)
        // Setting is kept within 1..51, falling back to 18
        return if (proxy.isSupported) proxy.result as Int else RecordConfig.validOrDefault(SettingsManager.getInstance().getIntValue(RecordVideoQuality::class.java, "video_quality", 18), 1, 51, 18)
    }
}
