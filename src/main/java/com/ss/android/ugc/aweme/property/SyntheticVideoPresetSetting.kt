/*
 * Looks up the integer setting synthetic_video_preset, default 0, through SettingsManager; a
 * supported patch proxy result takes its place.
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
object SyntheticVideoPresetSetting {

    @Group
    val VALUE = 0

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        // The redirect field is read once into a local and handed to the proxy, and the proxy is
        // called on every getValue even while that field is null.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161659)
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(SyntheticVideoPresetSetting::class.java, "synthetic_video_preset", 0)
    }
}
