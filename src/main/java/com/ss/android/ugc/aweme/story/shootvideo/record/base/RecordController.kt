package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.story.shootvideo.record.RecordComponent
import com.ss.android.ugc.aweme.tools.RecordConfig

interface RecordController : RecordComponent {
    /** The record mode in use: the index of its tab. */
    val mode: Int
    fun resetCamera()
    fun releaseCamera()
    fun setOutputPath(path: String)
    /**
     * Calling this with no argument turns preview off.
     */
    fun setPreviewEnabled(enabled: Boolean = false)
    fun setRecordConfig(config: RecordConfig)
    fun startRecording()
    fun stopRecording()
    /**
     * Events come as LiveData, so observers follow a lifecycle.
     */
    fun getRecordEvents(): LiveData<RecordEvent>

    /** true while a clip is being recorded. */
    fun getRecordingState(): LiveData<Boolean>

    /** The camera's state: open once the camera is reset. */
    fun getCameraState(): LiveData<CameraState>
}
