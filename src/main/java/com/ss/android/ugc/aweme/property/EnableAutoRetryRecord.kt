package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether a record start that fails is tried again (off unless set). */
@SettingsKey
object EnableAutoRetryRecord {

    @Group
    val VALUE = false

    @JvmStatic
    fun getValue(): Boolean =
        SettingsManager.getInstance().getBooleanValue(EnableAutoRetryRecord::class.java, "enable_auto_retry_record", false)
}
