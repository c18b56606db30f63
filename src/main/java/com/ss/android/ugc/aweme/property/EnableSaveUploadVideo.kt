/*
 * Reads the boolean setting "enable_save_upload_video" from SettingsManager for Java and Kotlin
 * callers, and answers false when no value is set.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object EnableSaveUploadVideo {

    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean = SettingsManager.getInstance().getBooleanValue(EnableSaveUploadVideo::class.java, "enable_save_upload_video", VALUE)
}
