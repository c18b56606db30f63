/*
 * Reads the tool_photo_pre_fetch_ai_music setting as a boolean through SettingsManager, with VALUE
 * as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object EnablePhotoPreFetchAIMusic {

    @Group
    val VALUE = true

    /**
     * The getter queries the manager again on each read, passing true as the fallback.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(
            EnablePhotoPreFetchAIMusic::class.java,
            "tool_photo_pre_fetch_ai_music",
            VALUE
        )
}
