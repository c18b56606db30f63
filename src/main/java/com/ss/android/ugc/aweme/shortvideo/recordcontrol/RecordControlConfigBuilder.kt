package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.record.RecordControllerImpl
import com.ss.android.ugc.aweme.shortvideo.record.RecordStateListener

/**
 * The settings a record control is built with: how long the shoot may still run, the encoder
 * settings, which camera states count as recording, whether a failed start is retried, and
 * whether the recorder encodes in hardware (1) or software (0); who hears a recording start and
 * stop, who plays the shutter and who stops a recording.
 */
class RecordControlConfigBuilder {
    var encodeSettings: MaxDurationProvider? = null
    var recordSetting = RecordControlSetting()
    var recordingStateFilter: (CameraComponentModel) -> Boolean = ShootContextFalseFilter
    var enableAutoRetry = false
    var modeSelector: (CameraComponentModel) -> Int = ShootContextZeroMapper
    var reactionListener: RecordStateListener? = null
    var shutterListener: ShutterListener? = null
    var recordController: RecordControllerImpl? = null
}
