/*
 * Lays a full-size touch layer over the editor and feeds its touches, while enabled, to a
 * GestureHandler whose callbacks all land on one dispatcher. The dispatcher hands each callback to
 * the registered listeners from highest priority down. Most callbacks stop at the first listener
 * that returns true and report whether one did, while long press and move end reach every
 * listener. Each callback sorts a copy of the list under its lock, so a listener registered
 * meanwhile is asked from the next callback on.
 */
package com.bytedance.view.factory

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.view.gesture.core.GestureHandler
import com.bytedance.view.gesture.core.detector.MoveGestureDetector
import com.bytedance.view.gesture.core.detector.RotateGestureDetector

/**
 * The gesture view: a layer filling its parent (when given one) whose touches go through the
 * gesture library to the registered listeners.
 */
class GestureServiceImpl(context: Context, parent: ViewGroup?) : GestureService {
    /**
     * Kept in registration order; the sort is stable, so listeners of equal priority are asked in
     * that order: A(0), B(5), C(5) gives B, C, A.
     */
    private val events = mutableListOf<GestureEvent>()
    private var enabled = true

    private val dispatcher = object : GestureHandler.OnGestureListener {
        // any stops at the first true, so lower-priority listeners never see a consumed callback.
        private fun first(block: (GestureHandler.OnGestureListener) -> Boolean): Boolean =
            ordered().any { block(it.listener) }

        private fun all(block: (GestureHandler.OnGestureListener) -> Unit) = ordered().forEach { block(it.listener) }

        override fun onTouchEvent(event: MotionEvent) = first { it.onTouchEvent(event) }
        override fun onDown(event: MotionEvent) = first { it.onDown(event) }
        override fun onUp(event: MotionEvent) = first { it.onUp(event) }
        override fun onSingleTapConfirmed(event: MotionEvent) = first { it.onSingleTapConfirmed(event) }
        override fun onDoubleTap(event: MotionEvent) = first { it.onDoubleTap(event) }
        override fun onLongPress(event: MotionEvent) = all { it.onLongPress(event) }
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) =
            first { it.onScroll(e1, e2, distanceX, distanceY) }
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            first { it.onFling(e1, e2, velocityX, velocityY) }
        override fun onScaleBegin(detector: ScaleGestureDetector) = first { it.onScaleBegin(detector) }
        override fun onScale(detector: ScaleGestureDetector) = first { it.onScale(detector) }
        override fun onScaleValue(value: Float) = first { it.onScaleValue(value) }
        override fun onScaleEnd() = first { it.onScaleEnd() }
        override fun onMoveBegin(detector: MoveGestureDetector) = first { it.onMoveBegin(detector) }
        override fun onMove(detector: MoveGestureDetector, dx: Float, dy: Float) = first { it.onMove(detector, dx, dy) }
        override fun onMoveEnd(detector: MoveGestureDetector) = all { it.onMoveEnd(detector) }
        override fun onRotate(detector: RotateGestureDetector) = first { it.onRotate(detector) }
        override fun onRotationValue(value: Float) = first { it.onRotationValue(value) }
        override fun onRotationEnd() = first { it.onRotationEnd() }
        override fun onShoveValue(value: Float) = first { it.onShoveValue(value) }
    }

    /**
     * Must come after dispatcher: properties initialise in declaration order, and the handler
     * would otherwise get an unset listener.
     */
    private val gestureHandler = GestureHandler(context, dispatcher)

    private val view: FrameLayout = object : FrameLayout(context) {
        // When disabled, the view declines the touch before the handler sees it.
        override fun onTouchEvent(event: MotionEvent): Boolean = enabled && gestureHandler.onTouchEvent(event)
    }

    init {
        // With no parent, the caller must add getView to a layout itself.
        parent?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun ordered(): List<GestureEvent> = synchronized(events) { events.sortedByDescending { it.priority } }

    override fun register(event: GestureEvent) {
        synchronized(events) { events += event }
    }

    override fun enableGesture() {
        enabled = true
    }

    override fun disableGesture() {
        enabled = false
    }

    override fun getView(): View = view
}
