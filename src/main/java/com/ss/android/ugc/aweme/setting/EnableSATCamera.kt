package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether the record screen uses the SAT (multi-lens) camera. */
@SettingsKey
object EnableSATCamera {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(EnableSATCamera::class.java, "enable_sat_camera", VALUE)
}
