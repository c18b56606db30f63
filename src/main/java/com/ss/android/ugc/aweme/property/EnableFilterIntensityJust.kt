/*
 * Reads the studio_enable_filter_effect_slider experiment as a boolean from ABMockManager each
 * time value is accessed. The two constants just name false and true. False carries @Group(true)
 * and is also passed as the final argument.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "studio_enable_filter_effect_slider")
object EnableFilterIntensityJust {
    @Group(value = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() {
            return ABMockManager.getInstance().getBooleanValue(
                EnableFilterIntensityJust::class.java,
                true,
                "studio_enable_filter_effect_slider",
                31744,
                false
            )
        }
}
