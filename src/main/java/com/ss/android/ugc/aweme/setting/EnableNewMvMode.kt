/*
 * Reads the enable_new_mv_mode experiment from ABMockManager, with OPTION_FALSE as the default
 * group and OPTION_TRUE as the alternative.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_new_mv_mode")
object EnableNewMvMode {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    @Group(isDefault = true)
    val OPTION_FALSE = false

    @JvmField
    @Group
    val OPTION_TRUE = true

    /**
     * The value is computed in the getter, so every read consults the proxy and ABMockManager anew
     * rather than caching the result.
     */
    val value: Boolean
        get() = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 165885
        ).let {
            if (it.isSupported) {
                it.result as Boolean
            } else {
                // The final false passed here matches the default OPTION_FALSE group.
                ABMockManager.getInstance().getBooleanValue(
                    EnableNewMvMode::class.java, true, "enable_new_mv_mode", 31744, false
                )
            }
        }

}
