package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** Whether the record page lets its sticker resources go once the segments are joined for the editor (off unless set). */
@SettingsKey
object OpenOptimizeRecordEdit {

    @Group
    val VALUE = false

    @JvmStatic
    fun isOpen(): Boolean =
        SettingsManager.getInstance().getBooleanValue(OpenOptimizeRecordEdit::class.java, "open_optimize_record_edit", false)
}
