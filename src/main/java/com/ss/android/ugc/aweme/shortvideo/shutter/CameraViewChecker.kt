package com.ss.android.ugc.aweme.shortvideo.shutter

import com.ss.android.ugc.asve.recorder.view.ASCameraView

/** Whether the camera preview can take a shot now: it is on screen and laid out. */
object CameraViewChecker {
    @JvmStatic
    fun check(cameraView: ASCameraView): Boolean = cameraView.isReady()
}
