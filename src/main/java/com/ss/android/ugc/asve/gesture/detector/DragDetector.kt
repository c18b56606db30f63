package com.ss.android.ugc.asve.gesture.detector

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * Follows a one-finger drag: it begins once the finger has moved past the touch slop from where it
 * went down ([position]), and if the listener takes it, each move after reports where the finger
 * is, until the finger goes up or the touch is cancelled.
 */
class DragDetector(context: Context, private val listener: Listener) {

    interface Listener {
        fun onDragBegin(detector: DragDetector): Boolean
        fun onDrag(detector: DragDetector, translateX: Float, translateY: Float): Boolean
        fun onDragEnd(detector: DragDetector)
    }

    /** Where the drag started. */
    val position = PointF()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var down = false
    private var dragging = false

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                position.set(event.x, event.y)
                down = true
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> when {
                dragging -> listener.onDrag(this, event.x, event.y)
                down && hypot(event.x - position.x, event.y - position.y) > touchSlop -> {
                    down = false
                    dragging = listener.onDragBegin(this)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) listener.onDragEnd(this)
                down = false
                dragging = false
            }
        }
    }
}
