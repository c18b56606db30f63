/*
 * Reads the int setting close_vframe_upload through SettingsManager on each access to value; the
 * key differs from the object name, and VALUE and the last argument are 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object CloseUploadExtractFrames {

    @Group
    val VALUE = 0
    
    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            CloseUploadExtractFrames::class.java,
            "close_vframe_upload",
            0
        )
}
