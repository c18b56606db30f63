/*
 * Holds pixel sizes for the theme UI, converted once from dp using the application context when
 * the object is first used.
 */
package com.ss.android.ugc.aweme.themechange.base

import com.ss.android.ugc.aweme.port.`in`.CameraClient
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.tools.utils.DimenUtils

internal object ThemeDimens {

    internal val statusBarHeight = DisplayUtils.getStatusBarHeight(CameraClient.getApplication())
    internal val marginSmall = DimenUtils.dpToPx(CameraClient.getApplication(), 12.0f)
    internal val marginMedium = DimenUtils.dpToPx(CameraClient.getApplication(), 20.0f)
    private val marginLarge =
        DimenUtils.dpToPx(CameraClient.getApplication(), 52.0f)
    private val marginXLarge = DimenUtils.dpToPx(CameraClient.getApplication(), 80f)

    /**
     * For example, if width is 1080 and dpToPx gives 12→36, 20→60, 52→156 and 80→240, then (1080 −
     * 60 − 180) / 5.3 ≈ 158.5. That lies within 156..240, so it is used as is.
     */
    private val trackWidth = lazy {
        // Remaining size after the margins, split into 5.3 parts and kept between marginLarge and marginXLarge
        (((CameraClient.getApplication().resources.displayMetrics.widthPixels - marginMedium - marginSmall * 5) / 5.3).toFloat()).run {
            when {
                this < marginLarge -> marginLarge
                this > marginXLarge -> marginXLarge
                else -> this
            }
        }
    }

    /**
     * This reads trackWidth while the object is being set up, so trackWidth must stay declared
     * above it.
     */
    private val trackWidthWithGap = getTrackWidth() + marginSmall

    fun getTrackWidth(): Float {
        return trackWidth.value
    }

}
