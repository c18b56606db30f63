/*
 * Every GestureListener callback gets a default here, so subclasses override only the ones they
 * need. Fling, scroll and scale report handled (true). Long press, scale begin and touch down/up
 * report not handled (false), and scale end does nothing.
 */
package com.ss.android.ugc.cut_ui_impl.process.clip.gesture

import android.view.MotionEvent

abstract class GestureAdapter : GestureListener {
    override fun onFling(gesture: GestureInfo?): Boolean {
        return true
    }

    override fun onLongPress(gesture: GestureInfo?): Boolean {
        return false
    }

    override fun onScroll(detector: ScaleGesture?, dx: Float, dy: Float): Boolean {
        return true
    }

    override fun onScaleBegin(detector: ScaleGesture): Boolean {
        return false
    }

    override fun onScale(scale: Float): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGesture?) {

    }

    override fun onTouchDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchUp(event: MotionEvent): Boolean {
        return false
    }

    fun forwardTouch(e: MotionEvent) {

    }
}
