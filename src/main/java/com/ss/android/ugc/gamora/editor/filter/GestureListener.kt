/*
 * Receives gesture callbacks for the editor view and passes on only horizontal drags and flings to
 * FilterSlideController. During a drag it keeps fraction, the offset in view widths limited to
 * [-1, 1], and hands each new value to the controller's onScroll. A fling passes the accumulated
 * fraction to the controller's onFling and then resets it to 0. While the controller's settle
 * animation runs, it sets animating, and both handlers reject input. The scale, rotate, move,
 * shove, tap and long-press callbacks do no filter work.
 */
package com.ss.android.ugc.gamora.editor.filter

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import com.bytedance.view.gesture.core.GestureHandler
import com.bytedance.view.gesture.core.detector.MoveGestureDetector
import com.bytedance.view.gesture.core.detector.RotateGestureDetector
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices

class GestureListener(private val mGestureAdapter: FilterSlideController, private val mView: View) : com.bytedance.gesture.view.factory.GestureHandler.GestureListener {

    /**
     * Minimum horizontal travel, in pixels, before a drag counts as a filter swipe.
     */
    private val touchSlop: Int
    /**
     * Accumulated drag in view widths; it is set to 0 here after a fling and by the controller
     * when its animation ends.
     */
    var fraction = 0f
    /**
     * Written by the controller's animator listener and true from animation start to animation
     * end.
     */
    var animating = false

    init {
        // Reading the configuration from the application context gives a slop that depends only on
        // screen density, not on any one view.
        val vc = ViewConfiguration.get(AppServices.getApplication())
        touchSlop = vc.scaledPagingTouchSlop
    }

    override fun onScale(scaleFactor: ScaleGestureDetector): Boolean {
        // Here and in the other Boolean overrides that call PatchProxy, a supported result is
        // returned in place of the body.
        val result = PatchProxy.proxy(arrayOf(scaleFactor), this, changeQuickRedirect, false, 205384)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    /**
     * Only down and single tap confirmed report true; the other non-motion callbacks report false.
     */
    override fun onDown(e: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 205381)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return true
    }

    override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf(detector), this, changeQuickRedirect, false, 205378)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    override fun onMove(detector: MoveGestureDetector, dx: Float, dy: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf(detector, java.lang.Float.valueOf(dx), java.lang.Float.valueOf(dy)), this, changeQuickRedirect, false, 205383)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf(e1, e2, java.lang.Float.valueOf(velocityX), java.lang.Float.valueOf(velocityY)), this, changeQuickRedirect, false, 205373)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A fling during the settle animation is ignored, and fraction stays as it is.
        if (animating) {
            return false
        }

        // Flings whose total vertical travel is at least the horizontal travel are rejected, so dx
        // 30 with dy 30 does not change the filter.
        if (Math.abs(e1.x - e2.x) <= Math.abs(e1.y - e2.y)) {
            return false
        }

        // No touch-slop check is made here, so a fling after a short drag still settles with
        // whatever fraction has built up.
        mGestureAdapter.onFling(velocityX, fraction)
        fraction = 0f
        return true
    }

    override fun onRotate(detector: RotateGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf(detector), this, changeQuickRedirect, false, 205370)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    /**
     * The value and end callbacks for scale, rotation and shove skip PatchProxy and always report
     * false.
     */
    override fun onScaleValue(value: Float): Boolean {
        return false
    }

    override fun onScaleEnd(): Boolean = false

    override fun onRotationEnd(): Boolean = false

    override fun onRotationValue(value: Float): Boolean {
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        if (PatchProxy.proxy(arrayOf(detector), this, changeQuickRedirect, false, 205368).isSupported) return
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 205377)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    /**
     * Both deltas are measured from the down event, not from the previous scroll callback, while
     * distanceX is the step since the last callback.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf(e1, e2, java.lang.Float.valueOf(distanceX), java.lang.Float.valueOf(distanceY)), this, changeQuickRedirect, false, 205382)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val deltaX = Math.abs(e1.x - e2.x).toInt()
        val deltaY = Math.abs(e1.y - e2.y).toInt()

        // Example with slop 16: dx 20 and dy 5 passes, while dx 20 and dy 25 falls through to
        // false without touching fraction.
        if (deltaX > touchSlop && deltaX > deltaY) {
            if (animating) {
                return false
            }
            // Example: a 1080-pixel-wide view with distanceX 108 adds 0.1.
            val fractionAdd = distanceX / mView.width
            fraction += fractionAdd
            // The clamp keeps the value inside the range updateFraction and the fling animation
            // expect, even when the finger travels more than one view width.
            fraction = Math.min(fraction, 1f)
            fraction = Math.max(fraction, -1f)
            mGestureAdapter.onScroll(fraction)
            return true
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf(detector), this, changeQuickRedirect, false, 205375)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 205369)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return true
    }

    override fun onShoveValue(value: Float): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 205371)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 205366).isSupported) return
    }

    /**
     * A release without a fling does nothing here, so settling happens only through onFling.
     */
    override fun onUp(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 205372)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
