package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveState

/**
 * What the record screen's components see of the record control: whether recording is enabled
 * and has stopped, the moments of the shoot (started, stopped, cancelled, reset, resumed, intro,
 * progress hidden), and which record-control variant drives the shutter.
 */
interface RecordControlApi : ComponentApi {
    val enableData: LiveEvent<Boolean>
    val hasStopped: LiveState<Boolean>
    val recordStartedData: LiveEvent<Unit>
    val stopData: LiveEvent<Unit>
    val cancelData: LiveEvent<Unit>
    val resetData: LiveEvent<Unit>
    val resumeData: LiveEvent<Unit>
    val introFlow: LiveEvent<Unit>
    val hideProgressData: LiveEvent<Unit>

    fun setEnabledState(enabled: Boolean)

    /** Makes the variant registered under [key] the one in use; an unknown key changes nothing. */
    fun select(key: Class<*>)
}
