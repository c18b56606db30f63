/*
 * Reads the studio_enable_shoot_3min experiment from ABMockManager through a static getValue().
 * OPTIOIN_FALSE is the default group and OPTIOIN_TRUE the alternative.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey("studio_enable_shoot_3min")
object EnableShoot3Min {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        // Passes a null target and true as the static flag, matching the JvmStatic annotation on
        // getValue.
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(), null, changeQuickRedirect, true, 165890
        )
        return if (patchProxy.isSupported) {
            // Otherwise the call is answered by ABMockManager, whose final false matches the
            // default OPTIOIN_FALSE group.
            patchProxy.result as Boolean
        } else ABMockManager.getInstance().getBooleanValue(
            EnableShoot3Min::class.java, true, "studio_enable_shoot_3min", 31744, false
        )
    }

}
