package com.ss.android.ugc.asve.recorder.camera

/** The recorder's camera as the reaction gestures drive it: a zoom step by a pinch's span change in pixels (false when not taken). */
interface CameraController {
    fun zoomBy(delta: Float): Boolean
}
