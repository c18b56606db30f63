/*
 * Returns the integer setting synthetic_video_gop, with 35 as its default, letting the patch proxy
 * replace the lookup when it supports the call.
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
object SyntheticVideoGopSetting {

    /**
     * Stays equal to the literal 35 in getValue only by hand, because getValue never reads this
     * field.
     */
    @Group
    val VALUE = 35

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161657)
        return if (proxy.isSupported) proxy.result as Int else SettingsManager.getInstance().getIntValue(SyntheticVideoGopSetting::class.java, "synthetic_video_gop", 35)
    }
}
