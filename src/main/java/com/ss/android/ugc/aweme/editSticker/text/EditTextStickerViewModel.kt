package com.ss.android.ugc.aweme.editSticker.text

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bytedance.gesture.lib.multi.detector.MoveGestureDetector
import com.bytedance.gesture.lib.multi.detector.RotateGestureDetector
import com.bytedance.gesture.lib.multi.listener.SimpleGestureListener
import com.bytedance.jedi.arch.JediViewModel

/**
 * View model of the editor's text sticker editor (the activity's), holding its
 * [EditTextStickerViewState]; the poi and vote sticker scenes take it from the activity.
 * Gestures that reach it (through TextStickerGestureListener) go to the text sticker layer's
 * [gestureHandler]; with none set, none is consumed.
 */
class EditTextStickerViewModel : JediViewModel<EditTextStickerViewState>() {
    override fun defaultState(): EditTextStickerViewState = EditTextStickerViewState()

    var gestureHandler: SimpleGestureListener? = null

    fun onDown(event: MotionEvent) = gestureHandler?.onDown(event) ?: false
    fun onUp(event: MotionEvent) = gestureHandler?.onUp(event) ?: false
    fun onSingleTapConfirmed(e: MotionEvent) = gestureHandler?.onSingleTapConfirmed(e) ?: false
    fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) =
        gestureHandler?.onScroll(e1, e2, distanceX, distanceY) ?: false
    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        gestureHandler?.onFling(e1, e2, velocityX, velocityY) ?: false
    fun onScaleBegin(detector: ScaleGestureDetector) = gestureHandler?.onScaleBegin(detector) ?: false
    fun onScale(detector: ScaleGestureDetector) = gestureHandler?.onScale(detector) ?: false
    fun onScaleChange(scale: Float) = gestureHandler?.onScaleChange(scale) ?: false
    fun onRotate(detector: RotateGestureDetector) = gestureHandler?.onRotate(detector) ?: false
    fun onMoveBegin(detector: MoveGestureDetector) = gestureHandler?.onMoveBegin(detector) ?: false
    fun onMove(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) =
        gestureHandler?.onMove(detector, velocityX, velocityY) ?: false
}
