package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether leaving the record page cleans the shoot's recorded files (off unless set). */
@SettingsKey
object OpenCleanStorageOptimize {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(OpenCleanStorageOptimize::class.java, "open_clean_storage_optimize", VALUE)
}
