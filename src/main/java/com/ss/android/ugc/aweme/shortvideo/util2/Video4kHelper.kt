package com.ss.android.ugc.aweme.shortvideo.util2

import com.bytedance.ies.abmock.SettingsManager

/** Whether 4K videos may be imported as they are; off unless the setting turns it on (key a guess). */
class Video4kHelper {
    companion object {
        fun isEnabled(): Boolean =
            SettingsManager.getInstance().getBooleanValue(Video4kHelper::class.java, "enable_4k_video_import", false)
    }
}
