package com.ss.android.ugc.aweme.tools.extract

import com.bytedance.ies.abmock.SettingsManager

/** Whether the upload says how many frames and audio tracks it sends (setting "enable_upload_frame_check_data", off by default). */
object EnableUploadFrameCheckData {
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(EnableUploadFrameCheckData::class.java, "enable_upload_frame_check_data", false)
}
