/*
 * Reads the float setting synthetic_video_bitrate from SettingsManager with default 1.0f, unless
 * the patch proxy supplies a supported result first.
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
object SyntheticVideoBitrateSetting {

    @Group
    val VALUE = 1.0f

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Float {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161656)
        // A patched result must be a boxed Float; an Int or a Double from the patch fails the cast
        // rather than being converted.
        return if (proxy.isSupported) proxy.result as Float else SettingsManager.getInstance().getFloatValue(SyntheticVideoBitrateSetting::class.java, "synthetic_video_bitrate", 1.0f)
    }
}
