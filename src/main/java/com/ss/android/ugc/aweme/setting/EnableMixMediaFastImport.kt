/*
 * Reads the fast_import_of_mix_media_type boolean setting. The default group value and the lookup
 * fallback are both false.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object EnableMixMediaFastImport {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    @Group(isDefault = true)
    val DEFAULT_VALUE = false

    /**
     * Each call first asks the proxy and otherwise queries SettingsManager again, so nothing is
     * cached between calls.
     */
    fun enable(): Boolean {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 165883
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as Boolean
        } else SettingsManager.getInstance().getBooleanValue(
            EnableMixMediaFastImport::class.java,
            "fast_import_of_mix_media_type",
            false
        )
    }
}
