package com.ss.android.ugc.asve.recorder.surface

/**
 * Starts and stops the recording of the surface that it handles.
 */
interface SurfaceHandler {
    fun start()

    fun stop()
}
