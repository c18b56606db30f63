package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager

/** Whether a video's original sound is uploaded with it (setting "upload_original_audio_track", off by default). */
object UploadOriginalAudioTrack {
    @JvmStatic
    fun getValue(): Boolean =
        SettingsManager.getInstance().getBooleanValue(UploadOriginalAudioTrack::class.java, "upload_original_audio_track", false)
}
