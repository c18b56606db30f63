/*
 * A base gesture listener that does nothing: subclasses override only the callbacks they need.
 */
package com.bytedance.view.factory.gesture.listener

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bytedance.gesture.view.factory.GestureHandler
import com.bytedance.view.gesture.core.detector.MoveGestureDetector
import com.bytedance.view.gesture.core.detector.RotateGestureDetector

/**
 * A gesture listener that consumes nothing; subclasses override the gestures they handle.
 */
open class SimpleGestureListener : GestureHandler.GestureListener {
    /**
     * false means not consumed, so a dispatcher that stops at the first true goes on to the next
     * listener.
     */
    override fun onTouchEvent(event: MotionEvent?) = false
    override fun onDown(event: MotionEvent?) = false
    override fun onUp(event: MotionEvent?) = false
    override fun onSingleTapConfirmed(event: MotionEvent?) = false
    override fun onDoubleTap(event: MotionEvent?) = false
    /**
     * No result: a dispatcher like the gesture service's gives this to every listener rather than
     * stopping at one.
     */
    override fun onLongPress(event: MotionEvent?) {}
    /**
     * The events are nullable here, so an override must check them before reading them.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) = false
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false
    override fun onScaleBegin(detector: ScaleGestureDetector?) = false
    override fun onScale(detector: ScaleGestureDetector?) = false
    override fun onScaleValue(value: Float) = false
    override fun onScaleEnd() = false
    override fun onMoveBegin(detector: MoveGestureDetector?) = false
    override fun onMove(detector: MoveGestureDetector?, dx: Float, dy: Float) = false
    override fun onMoveEnd(detector: MoveGestureDetector?) {}
    override fun onRotate(detector: RotateGestureDetector?) = false
    override fun onRotationValue(value: Float) = false
    override fun onRotationEnd() = false
    override fun onShoveValue(value: Float) = false
}
