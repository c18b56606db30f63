package com.ss.android.ugc.aweme.shortvideo.record

import com.bytedance.ies.abmock.SettingsManager

/** The hardware encoder's extra options (the engine's option string); none when unset. */
object RecordEncodeOptions {

    @JvmStatic
    fun current(): String = SettingsManager.getInstance().getStringValue(RecordEncodeOptions::class.java, "record_encode_options", "")
}
