package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import com.bytedance.als.ComponentApi

/** The voice-over panel's api, as the editor's container hands it out (AudioRecordServiceFactory). */
interface AudioRecordService : ComponentApi {
    /** Opens the voice-over panel over the preview. */
    fun show()
}
