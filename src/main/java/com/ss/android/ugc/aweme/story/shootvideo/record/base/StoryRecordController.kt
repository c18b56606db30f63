package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.RecordConfig

/**
 * The story recorder's controller. The camera engine is a stand-in here, so this keeps the
 * recorder's state (mode, output path, config, preview, recording) and reports its changes as
 * record events: a reset camera is ready to record (RECORDABLE, automatic) and a stop ends the
 * clip that was RECORDING (by the user).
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

    override fun resetCamera() {
        releaseCamera()
        cameraOpen = true
        cameraState.value = CameraState.STATE_OPEN
        events.value = RecordEvent(RecordSubState.RECORDABLE, true)
    }

    override fun releaseCamera() {
        if (recording) {
            stopRecording()
        }
        cameraOpen = false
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

    /** Recording needs an open camera; a second start is ignored. */
    override fun startRecording() {
        if (cameraOpen && !recording) {
            recording = true
            recordingState.value = true
        }
    }

    override fun stopRecording() {
        if (recording) {
            recording = false
            recordingState.value = false
            events.value = RecordEvent(RecordSubState.RECORDING, false)
        }
    }

    override fun getRecordEvents(): LiveData<RecordEvent> = events

    override fun getRecordingState(): LiveData<Boolean> = recordingState

    override fun getCameraState(): LiveData<CameraState> = cameraState
}
