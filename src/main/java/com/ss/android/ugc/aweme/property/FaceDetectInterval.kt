/*
 * Reads the face_detect_interval setting as an Int through SettingsManager, with VALUE (0) as the
 * fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.bytedance.ies.abmock.SettingsManager

@SettingsKey
object FaceDetectInterval {

    @Group
    val VALUE = 0

    /**
     * Returned unchanged, with no range check, so negative numbers pass through.
     */
    @JvmStatic
    val value: Int
        get() = SettingsManager.getInstance().getIntValue(
            FaceDetectInterval::class.java,
            "face_detect_interval",
            VALUE
        )
}
