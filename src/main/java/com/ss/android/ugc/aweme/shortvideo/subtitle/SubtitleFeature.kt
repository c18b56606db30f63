package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.bytedance.ies.abmock.SettingsManager

/** Whether the editor's auto subtitles are on: an experiment, off by default (its key is a guess). */
object SubtitleFeature {
    @JvmStatic
    fun isEnabled(): Boolean = SettingsManager.getInstance().getBooleanValue(SubtitleFeature::class.java, "enable_auto_subtitle", false)
}
