/*
 * Reads the integer setting "import_video_size_index" from SettingsManager and returns VALUE, 0,
 * when no value is set.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ImportVideoSizeIndex {

    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int = SettingsManager.getInstance().getIntValue(ImportVideoSizeIndex::class.java, "import_video_size_index", VALUE)
}
