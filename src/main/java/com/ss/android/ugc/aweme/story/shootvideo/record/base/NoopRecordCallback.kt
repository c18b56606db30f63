package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.ss.android.ugc.aweme.shortvideo.record.callback.RecordCallback

/**
 * Shared record callback that ignores every record event.
 */
object NoopRecordCallback : RecordCallback {
    override fun onRecordEvent() {}
}
