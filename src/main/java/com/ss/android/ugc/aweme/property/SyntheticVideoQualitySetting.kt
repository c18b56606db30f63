package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** The export's CRF quality when it is encoded in software; 15 when unset (a guess). */
@SettingsKey
object SyntheticVideoQualitySetting {

    @Group
    val VALUE: Int = 15

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(SyntheticVideoQualitySetting::class.java, "synthetic_video_quality", VALUE)
}
