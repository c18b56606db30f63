package com.ss.android.ugc.cut_ui_impl.process.clip.gesture

import android.view.MotionEvent

/**
 * The clip editor's gesture callbacks: each answers whether it handled the gesture. GestureAdapter
 * gives the defaults.
 */
interface GestureListener {
    fun onFling(gesture: GestureInfo?): Boolean
    fun onLongPress(gesture: GestureInfo?): Boolean
    fun onScroll(detector: ScaleGesture?, dx: Float, dy: Float): Boolean
    fun onScaleBegin(detector: ScaleGesture): Boolean
    fun onScale(scale: Float): Boolean
    fun onScaleEnd(detector: ScaleGesture?)
    fun onTouchDown(event: MotionEvent): Boolean
    fun onTouchUp(event: MotionEvent): Boolean
}

/** A fling or long press that a GestureListener is told of. */
class GestureInfo

/** The pinch (or the drag) in progress that a GestureListener is told of. */
class ScaleGesture
