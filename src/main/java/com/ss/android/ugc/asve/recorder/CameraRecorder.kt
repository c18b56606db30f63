package com.ss.android.ugc.asve.recorder

import android.view.Surface

/**
 * The camera recorder as the preview views reach it (the video engine's side): the surface it
 * draws the preview on, its camera, and whether it is recording (0: not).
 */
interface CameraRecorder {
    fun surfaceController(): SurfaceController

    fun cameraController(): CameraController

    fun recordState(): Int

    /** The preview surface: attached once the view's texture is there, detached when it goes. */
    interface SurfaceController {
        fun attachSurface(surface: Surface, deviceName: String, done: () -> Unit)

        fun detachSurface(done: () -> Unit)
    }

    interface CameraController {
        /** 0 while the camera is not open. */
        fun cameraState(): Int
    }
}
