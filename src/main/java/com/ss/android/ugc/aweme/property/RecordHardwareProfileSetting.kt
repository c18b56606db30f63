package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The encode profile code set for recordings, ahead of RecordHardwareProfile when not 1. */
@SettingsKey
object RecordHardwareProfileSetting {

    @Group
    val VALUE: Int = 1

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(RecordHardwareProfileSetting::class.java, "record_hardware_profile_setting", VALUE)
}
