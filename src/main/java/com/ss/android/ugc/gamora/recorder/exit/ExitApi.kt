package com.ss.android.ugc.gamora.recorder.exit

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.ExitRecordEvent

/**
 * What the record page's exit component offers to the others.
 */
interface ExitApi : ComponentApi, RecordExitHandler {
    /** Fires when the page is to be left; the record screen observes it and carries the exit out. */
    val exitEvent: LiveEvent<ExitRecordEvent>
}
