package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import android.os.Bundle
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

    /** The segments recorded and their total, as the progress bar shows them (null until set). */
    val progressData: LiveState<com.ss.android.ugc.aweme.tools.ProgressUpdate?>

    /** The duration limit the progress bar is drawn against. */
    val durationData: LiveState<com.ss.android.ugc.aweme.tools.DurationChanged>

    fun setProgressUpdate(update: com.ss.android.ugc.aweme.tools.ProgressUpdate)

    fun setDuration(duration: com.ss.android.ugc.aweme.tools.DurationChanged)

    /** The speed the shoot records at. */
    fun currentSpeedMode(): com.ss.android.ugc.aweme.shortvideo.SpeedMode

    fun setEnabledState(enabled: Boolean)

    /** Fires as each segment starts recording; the components put what the segment carries in its extras. */
    fun getRecordEvent(): LiveEvent<RecordEvent>

    /** What has been recorded and whether a segment is under way, given to late observers too. */
    fun getRecordState(): LiveState<com.ss.android.ugc.aweme.tools.RecordState?>

    /** Makes the variant registered under [key] the one in use; an unknown key changes nothing. */
    fun select(key: Class<*>)
}

/** A segment that starts recording, with what the record page's components add to it. */
class RecordEvent {
    val extras = Bundle()
}
