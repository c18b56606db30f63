package com.ss.android.ugc.asve.recorder.view

/**
 * Receives scroll distances and fling velocities, then a separate end signal.
 */
interface CameraGestureListener {
    fun onGestureEnd()
    fun onScroll(distanceX: Float, distanceY: Float): Boolean
    fun onFling(velocityX: Float, velocityY: Float): Boolean
}
