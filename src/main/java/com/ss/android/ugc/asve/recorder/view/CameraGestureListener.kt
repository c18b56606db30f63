package com.ss.android.ugc.asve.recorder.view

/**
 * Receives scroll distances and fling velocities, then a separate end signal; and a drag of the
 * reaction window: its begin (taken or not), each position and its end.
 */
interface CameraGestureListener {
    fun onGestureEnd()
    fun onScroll(distanceX: Float, distanceY: Float): Boolean
    fun onFling(velocityX: Float, velocityY: Float): Boolean
    fun onMoveBegin(x: Float, y: Float): Boolean
    fun onMove(x: Float, y: Float): Boolean
    fun onMoveEnd()
}
