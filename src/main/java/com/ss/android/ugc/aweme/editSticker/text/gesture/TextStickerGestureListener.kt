/*
 * Adapts gesture callbacks for text stickers. Every override first hands its arguments to
 * PatchProxy together with the shared patchRedirect, and when the returned result is supported it
 * returns that value cast to Boolean. Otherwise the same arguments go unchanged to the matching
 * EditTextStickerViewModel method, whose answer is returned. The class keeps no state besides the
 * view model reference and the companion field, so calls are handled in whatever order the
 * detectors deliver them.
 */
package com.ss.android.ugc.aweme.editSticker.text.gesture

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bytedance.gesture.lib.multi.detector.MoveGestureDetector
import com.bytedance.gesture.lib.multi.detector.RotateGestureDetector
import com.bytedance.gesture.lib.multi.listener.SimpleGestureListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.EditTextStickerViewModel

/**
 * Forwards every gesture callback to the text sticker view model.
 */
class TextStickerGestureListener constructor(private val textViewModel: EditTextStickerViewModel) :
    SimpleGestureListener()  {

    /**
     * The Boolean from the view model goes straight back to the detector, so whether the gesture
     * counts as consumed is decided there, not here.
     */
    override fun onDown(event: MotionEvent): Boolean {
        // The event is wrapped in an Object array so the redirect receives the arguments in
        // declaration order; when isSupported is false, the value inside result is ignored.
        val result = PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 92277)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onDown(event)
    }

    /**
     * scaleFactor is the ScaleGestureDetector instance itself, passed through unchanged.
     */
    override fun onScale(scaleFactor: ScaleGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(scaleFactor), this, patchRedirect, false, 92284)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onScale(scaleFactor)
    }

    override fun onScaleBegin(scaleFactor: ScaleGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(scaleFactor), this, patchRedirect, false, 92274)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onScaleBegin(scaleFactor)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(e), this, patchRedirect, false, 92279)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onSingleTapConfirmed(e)
    }

    override fun onRotate(detector: RotateGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(detector), this, patchRedirect, false, 92278)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onRotate(detector)
    }

    /**
     * onUp is not part of Android's GestureDetector listener interfaces; it comes from
     * SimpleGestureListener's hierarchy and is forwarded like the rest.
     */
    override fun onUp(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 92280)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onUp(event)
    }


    override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(detector), this, patchRedirect, false, 92276)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onMoveBegin(detector)
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The Float arguments are boxed into the array in parameter order, and the same four
        // values then reach the view model unchanged.
        val result = PatchProxy.proxy(arrayOf<Any>(e1, e2, distanceX, distanceY), this, patchRedirect, false, 92281)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * No velocity scaling or threshold is applied here.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(e1, e2, velocityX, velocityY), this, patchRedirect, false, 92283)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onMove(detector: MoveGestureDetector, velocityX: Float, velocityY: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(detector, velocityX, velocityY), this, patchRedirect, false, 92282)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onMove(detector, velocityX, velocityY)
    }

    /**
     * Takes a bare Float rather than a detector, so the view model receives only the scale value.
     */
    override fun onScaleChange(scale: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(scale), this, patchRedirect, false, 92275)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return textViewModel.onScaleChange(scale)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
