package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The encode profile code of the device's recordings (1 baseline, 2 main, 8 high); 1 when unset. */
@SettingsKey
object RecordHardwareProfile {

    @Group
    val VALUE: Int = 1

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(RecordHardwareProfile::class.java, "record_hardware_profile", VALUE)
}
