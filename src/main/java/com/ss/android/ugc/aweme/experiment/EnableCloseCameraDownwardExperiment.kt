/*
 * Exposes a boolean experiment as isEnable, read once when the object is first used.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_close_camera_downwards_pan_ges")
object EnableCloseCameraDownwardExperiment {

    @Group
    const val ENABLE = true

    @Group(isDefault = true)
    const val DISABLE = false

    /**
     * The && short-circuits: when EnableQuickShootExperiment is off, this experiment is not read
     * and isEnable is false; otherwise the read falls back to false.
     */
    val isEnable = EnableQuickShootExperiment.isEnable() && ABMockManager.getInstance().getBooleanValue(EnableCloseCameraDownwardExperiment::class.java, true, "enable_close_camera_downwards_pan_ges", 31744, false)

}
