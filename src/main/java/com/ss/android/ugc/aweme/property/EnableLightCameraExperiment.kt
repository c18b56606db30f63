/*
 * Exposes the enable_light_camera_interaction experiment as a boolean, with DISABLE and ENABLE
 * naming its two groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "enable_light_camera_interaction")
object EnableLightCameraExperiment {

    @Group(value = true)
    const val DISABLE = false

    @Group
    const val ENABLE = true

    /**
     * Read once when the object is first initialized and fixed after that; the fallback false
     * equals DISABLE.
     */
    val isEnable = ABMockManager.getInstance().getBooleanValue(
        EnableLightCameraExperiment::class.java, true,
        "enable_light_camera_interaction", 31744,
        false
    )
}
