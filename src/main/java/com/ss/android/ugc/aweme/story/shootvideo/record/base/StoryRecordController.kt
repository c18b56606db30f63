package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.RecordConfig
import com.ss.android.vesdk.aj

/**
 * The story recorder's controller. The camera engine is a stand-in here, so this keeps the
 * recorder's state (mode, output path, config, preview, recording) and reports its changes as
 * record events: a reset camera is ready to record (RECORDABLE, automatic) and a stop ends the
 * clip that was RECORDING (by the user). The engine's recorder stand-in records each clip into the
 * output path; the time recorded so far follows each clip.
 */
class StoryRecordController : RecordController {
    override var mode = 0
    var outputPath: String? = null
        private set
    var config = RecordConfig.NORMAL
    var previewEnabled = true
        private set
    var recording = false
        private set
    var cameraOpen = false
        private set
    private val events = MutableLiveData<RecordEvent>()
    private val recordingState = MutableLiveData<Boolean>()
    private val cameraState = MutableLiveData<CameraState>()
    private val recordEnabled = MutableLiveData<Boolean>()
    private val recordTime = MutableLiveData<Long>()
    private val recorder = aj()

    override fun resetCamera() {
        releaseCamera()
        cameraOpen = true
        cameraState.value = CameraState.STATE_OPEN
        recordEnabled.value = true
        events.value = RecordEvent(RecordSubState.RECORDABLE, true)
    }

    override fun releaseCamera() {
        if (recording) {
            stopRecording()
        }
        cameraOpen = false
        recordEnabled.value = false
    }

    override fun setOutputPath(path: String) {
        outputPath = path
    }

    override fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    override fun setRecordConfig(config: RecordConfig) {
        this.config = config
    }

    /** Recording needs an open camera and an output path; a second start is ignored. */
    override fun startRecording() {
        val path = outputPath ?: return
        if (cameraOpen && !recording && recorder.startRecord(path, config.value()) == aj.OK) {
            recording = true
            recordingState.value = true
        }
    }

    override fun stopRecording() {
        if (recording) {
            recording = false
            recorder.stopRecord()
            recordTime.value = recorder.segments.sumOf { it.duration }
            recordingState.value = false
            events.value = RecordEvent(RecordSubState.RECORDING, false)
        }
    }

    /** Whether the record button may record: while the camera is open. */
    fun getRecordEnabled(): LiveData<Boolean> = recordEnabled

    /** The time recorded so far, in ms. */
    fun getRecordTime(): LiveData<Long> = recordTime

    override fun getRecordEvents(): LiveData<RecordEvent> = events

    override fun getRecordingState(): LiveData<Boolean> = recordingState

    override fun getCameraState(): LiveData<CameraState> = cameraState
}
