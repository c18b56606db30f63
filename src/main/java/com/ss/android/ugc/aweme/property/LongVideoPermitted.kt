/*
 * Reads the long_video_permitted setting as a boolean through SettingsManager, with VALUE (false)
 * as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object LongVideoPermitted {

    @Group
    val VALUE = false

    /**
     * The lookup runs again on each access.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance()
            .getBooleanValue(LongVideoPermitted::class.java, "long_video_permitted", VALUE)
}
