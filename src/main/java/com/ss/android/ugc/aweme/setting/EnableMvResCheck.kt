/*
 * Reads the enable_mv_res_check boolean setting, declaring ALLOW and DISALLOW options with
 * DISALLOW marked as the default group.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object EnableMvResCheck {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    /**
     * This field carries no Group annotation; only DISALLOW is annotated.
     */
    val ALLOW = true

    @Group(isDefault = true)
    val DISALLOW = false

    /**
     * Returns false unless the proxy or SettingsManager yields true, which matches the default
     * DISALLOW group.
     */
    fun value(): Boolean {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 165884
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as Boolean
        } else SettingsManager.getInstance().getBooleanValue(
            EnableMvResCheck::class.java,
            "enable_mv_res_check",
            false
        )
    }

}
