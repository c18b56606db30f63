/*
 * Reads the enable_h264_hw_decoder boolean setting, passing false as the lookup default, with
 * DEFAULT declared as its group value.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object EnableH264HWDecoder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    @Group
    val DEFAULT = false


    /**
     * This method is not JvmStatic, so the proxy receives this with false as the static flag. Each
     * call repeats the lookup rather than caching the value.
     */
    fun enable(): Boolean {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 165882
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as Boolean
        } else SettingsManager.getInstance().getBooleanValue(
            EnableH264HWDecoder::class.java,
            "enable_h264_hw_decoder",
            false
        )
    }
}
