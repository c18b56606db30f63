/*
 * Reads the integer setting "record_quality_category_index" from SettingsManager and returns 0,
 * the VALUE default, when no value is set.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object RecordQualityCategoryIndex {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(RecordQualityCategoryIndex::class.java, "record_quality_category_index", VALUE)
}
