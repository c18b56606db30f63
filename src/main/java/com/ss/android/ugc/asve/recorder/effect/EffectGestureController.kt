package com.ss.android.ugc.asve.recorder.effect

import com.ss.android.vesdk.TouchPoint

/**
 * The recorder effect's gesture input (the video engine's side, which a stand-in engine has not):
 * touch points, taps, double taps, touches (0 down, 2 up), pans, moves and pinch steps, in positions relative to
 * the screen.
 */
interface EffectGestureController {
    fun processTouchPoint(point: TouchPoint, pointerCount: Int)

    fun processTapEvent(x: Float, y: Float)

    fun processDoubleTapEvent(x: Float, y: Float)

    fun processTouchEvent(action: Int, x: Float, y: Float, flags: Int)

    fun processPanEvent(x: Float, y: Float, dx: Float, dy: Float, factor: Float)

    fun processMoveEvent(velocity: Float, factor: Float)

    fun processScaleEvent(scale: Float, factor: Float)
}
