package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.port.`in`.RecordService

/**
 * The record screen's surface fragment: it holds its recorder's camera, which ReopenAction opens
 * and ReleaseAction releases (after the shared camera of AppServices.recordService).
 */
open class AVRecordSurfaceFragment : Fragment() {
    private val recorder = SurfaceRecorder()

    /** True from openCamera until onCameraReleased; isReopen of the last open. */
    var isCameraOpen = false
        private set
    var isReopen = false
        private set

    fun recorder(): SurfaceRecorder = recorder

    fun openCamera(isReopen: Boolean) {
        recorder.camera().open()
        this.isReopen = isReopen
        isCameraOpen = true
    }

    fun onCameraReleased() {
        isCameraOpen = false
    }

    /** The fragment's recorder: its own camera, apart from the shared one. */
    class SurfaceRecorder {
        private val camera = RecordService.CameraController()

        fun camera(): RecordService.CameraController = camera
    }
}
