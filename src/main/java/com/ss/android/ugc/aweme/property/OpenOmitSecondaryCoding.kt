package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether an export of a recorded video may skip its second encode. */
@SettingsKey
object OpenOmitSecondaryCoding {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(OpenOmitSecondaryCoding::class.java, "open_omit_secondary_coding", VALUE)
}
