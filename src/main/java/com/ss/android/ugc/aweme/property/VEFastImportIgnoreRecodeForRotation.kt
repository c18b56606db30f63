package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether a fast import keeps a rotated clip as it is instead of encoding it again. */
@SettingsKey
object VEFastImportIgnoreRecodeForRotation {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(VEFastImportIgnoreRecodeForRotation::class.java, "ve_fast_import_ignore_recode_for_rotation", VALUE)
}
